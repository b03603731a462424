/*
 * Choice between twelve-hour and twenty-four-hour clock display.
 */
package net.torvitec.exchanger.domain.settings

enum class TimeFormat
{
    TwelveHour,
    TwentyFourHour
}
