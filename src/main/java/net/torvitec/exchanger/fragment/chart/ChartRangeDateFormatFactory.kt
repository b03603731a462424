/*
 * Turns a chart range into a SimpleDateFormat for the given locale. Ranges up to one month use a
 * date-and-time pattern picked by the 12- or 24-hour setting. Six months and longer use the
 * date-only pattern and ignore the time format.
 */
package net.torvitec.exchanger.fragment.chart

import java.text.SimpleDateFormat
import java.util.Locale
import net.torvitec.exchanger.domain.entity.chart.ChartRange
import net.torvitec.exchanger.domain.entity.settings.TimeFormat

class ChartRangeDateFormatFactory(
    private val locale: Locale,
    private val dateTimeFormat12: String,
    private val dateTimeFormat24: String,
    private val dateFormat: String) {

    fun create(chartRange: ChartRange, timeFormat: TimeFormat): SimpleDateFormat {
        val format = when(chartRange) {
            ChartRange.OneDay -> createDayAndMinuteFormat(timeFormat)
            ChartRange.OneWeek -> createDayAndMinuteFormat(timeFormat)
            ChartRange.OneMonth -> createDayAndMinuteFormat(timeFormat)
            ChartRange.SixMonth -> dateFormat
            ChartRange.OneYear -> dateFormat
            ChartRange.FiveYear -> dateFormat
            ChartRange.Maximum -> dateFormat
        }

        // Each call builds a new instance, so callers never share SimpleDateFormat's mutable
        // state.
        return SimpleDateFormat(format, locale)
    }

    private fun createDayAndMinuteFormat(format: TimeFormat) = when(format) {
        TimeFormat.TwelveHour -> dateTimeFormat12
        TimeFormat.TwentyFourHour -> dateTimeFormat24
    }
}
