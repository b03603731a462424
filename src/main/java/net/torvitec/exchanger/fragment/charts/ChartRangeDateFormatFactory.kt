/*
 * Chooses a date pattern for chart labels from the chart range. The one-day, one-week and
 * one-month ranges use a date-time pattern picked by the 12- or 24-hour setting. The six-month
 * range and longer use the date-only pattern. The patterns and the locale come from the
 * constructor.
 */
package net.torvitec.exchanger.fragment.charts

import java.text.SimpleDateFormat
import java.util.Locale

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.settings.TimeFormat

class ChartRangeDateFormatFactory(
    private val locale: Locale,
    private val dateTimeFormat12: String,
    private val dateTimeFormat24: String,
    private val dateFormat: String,
) {

    fun create(chartRange: ChartRange, timeFormat: TimeFormat): SimpleDateFormat {
        // This `when` has no `else`, so a new `ChartRange` value must be handled here before the
        // code compiles.
        val pattern = when (chartRange) {
            ChartRange.OneDay -> {
                createDayAndMinuteFormat(timeFormat)
            }
            ChartRange.OneWeek -> {
                createDayAndMinuteFormat(timeFormat)
            }
            ChartRange.OneMonth -> {
                createDayAndMinuteFormat(timeFormat)
            }
            ChartRange.SixMonth -> {
                dateFormat
            }
            ChartRange.OneYear -> {
                dateFormat
            }
            ChartRange.FiveYear -> {
                dateFormat
            }
            ChartRange.Maximum -> {
                dateFormat
            }
        }

        // Each call returns a new instance, which matters because `SimpleDateFormat` is not
        // thread-safe.
        return SimpleDateFormat(pattern, locale)
    }

    private fun createDayAndMinuteFormat(format: TimeFormat): String = when (format) {
        TimeFormat.TwelveHour -> dateTimeFormat12
        TimeFormat.TwentyFourHour -> dateTimeFormat24
    }
}
