/*
 * Clock choice; TimestampFormatter picks its date pattern resource from it.
 */
package net.torvitec.exchanger.domain.entity.settings

enum class TimeFormat { TwelveHour, TwentyFourHour }
