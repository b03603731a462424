/*
 * Two-value enum selecting twelve-hour or twenty-four-hour clock display.
 */
package net.torvitec.exchanger.constant

enum class TimeFormat {
    TwelveHour,
    TwentyFourHour
}
