/*
 * Popup shown over a highlighted chart entry that writes into two TextViews handed in by the
 * caller. For each highlight it uses the entry's x index to find the matching Point's timestamp
 * and formats it by chart mode and range. It also formats the entry's value as a "1 base = price
 * quote" line. The date formats take the device's default locale at construction, and the minute
 * format follows the user's 12/24-hour setting or the app default. Both offsets are zero, so the
 * marker is drawn with no shift from the highlighted position.
 */
package net.torvitec.exchanger.fragment.charts

import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.model.ChartMode
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.model.Point
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.constant.TimeFormat
import net.torvitec.exchanger.formatter.NumberFormatter
import net.torvitec.exchanger.settings.UserSettings

class CustomMarkerView(context: Context,
                       userSettings: UserSettings,
                       private val pair: CodePair,
                       private val mode: ChartMode,
                       private val range: ChartRange,
                       private val timestampView: TextView,
                       private val amountView: TextView,
                       private val grouping: Boolean,
                       private val points: List<Point>) : MarkerView(context, R.layout.chart_marker) {

    companion object {
        private val monthsInQuarter = 3

        /**
         * Calendar.MONTH is zero-based, so 1 is added to turn a quarter index into a quarter
         * number.
         */
        private val monthIndexOffset = 1
    }

    private val timeFormat: TimeFormat

    private val minuteDateFormat: SimpleDateFormat

    private val dayDateFormat = SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault())

    private val weekDateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())

    private val monthDateFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())

    private val quarterDateFormat = SimpleDateFormat("yyyy", Locale.getDefault())

    init {
        // If the user has set no time format, the app-wide default is used.
        timeFormat = userSettings.findTimeFormat() ?: AppConfig.defaultTimeFormat

        // As an expression, this when must cover every TimeFormat, so a new value needs a branch
        // here.
        minuteDateFormat = when (timeFormat) {
            TimeFormat.TwelveHour -> SimpleDateFormat(AppConfig.snapshot12HourTimestampFormat, Locale.getDefault())
            TimeFormat.TwentyFourHour -> SimpleDateFormat(AppConfig.snapshot24HourTimestampFormat, Locale.getDefault())
        }
    }

    override fun refreshContent(entry: Entry, highlight: Highlight) {
        // Reads points directly by x index, so points must hold the same order and at least as
        // many items as the chart entries' indices reach.
        val timestamp = points[entry.xIndex].timestamp
        val tvContent = toLabel(timestamp)
        timestampView.text = tvContent

        // The float value is widened to double, so its float rounding carries into the BigDecimal
        // given to NumberFormatter.price; grouping passes through unchanged.
        val price = NumberFormatter.price(BigDecimal(entry.`val`.toDouble()), grouping)
        var tvContent2 = "1 " + pair.base.display + " = " + price + " " + pair.quote.display

        // The one-day and five-day ranges show the bare rate line; every other range prefixes it
        // with the chart_label_close string and a colon.
        when (range) {
            ChartRange.OneDay, ChartRange.FiveDay -> {
            }
            else -> tvContent2 = "" + context.resources.getText(R.string.chart_label_close) + ": " + tvContent2
        }
        amountView.text = tvContent2
    }

    override fun getXOffset(xpos: Float): Int = 0

    override fun getYOffset(ypos: Float): Int = 0

    private fun toLabel(timestamp: Long) = when (mode) {
        ChartMode.Line -> toLineLabel(timestamp)
        ChartMode.Bar -> toBarLabel(timestamp)
    }

    private fun toLineLabel(timestamp: Long) = when (range) {
        ChartRange.OneDay -> toHourLabel(timestamp)
        ChartRange.FiveDay -> toHourLabel(timestamp)
        ChartRange.OneMonth -> toDayLabel(timestamp)
        ChartRange.SixMonth -> toDayLabel(timestamp)
        ChartRange.OneYear -> toDayLabel(timestamp)
        ChartRange.FiveYear -> toWeekLabel(timestamp)
        ChartRange.Maximum -> toMonthLabel(timestamp)
    }

    /**
     * Differs from the line labels only for longer ranges: OneYear shows weeks instead of days,
     * and FiveYear and Maximum show quarters.
     */
    private fun toBarLabel(timestamp: Long) = when (range) {
        ChartRange.OneDay -> toHourLabel(timestamp)
        ChartRange.FiveDay -> toHourLabel(timestamp)
        ChartRange.OneMonth -> toDayLabel(timestamp)
        ChartRange.SixMonth -> toDayLabel(timestamp)
        ChartRange.OneYear -> toWeekLabel(timestamp)
        ChartRange.FiveYear -> toQuarterLabel(timestamp)
        ChartRange.Maximum -> toQuarterLabel(timestamp)
    }

    private fun toHourLabel(timestamp: Long): String {
        val date = Date(timestamp)
        return minuteDateFormat.format(date)
    }

    private fun toDayLabel(timestamp: Long): String {
        val date = Date(timestamp)
        return dayDateFormat.format(date)
    }

    private fun toWeekLabel(timestamp: Long): String {
        // Uses the default time zone and locale, so the week number follows that locale's first
        // day of week and minimum days in the first week.
        val calendar = GregorianCalendar()
        calendar.timeInMillis = timestamp
        val weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR)

        // The date shown is the timestamp's own day, not the start of its week, followed by the
        // week interval string and the week number.
        return weekDateFormat.format(timestamp) + " - " + context.getString(R.string.chart_interval_week) + " " + weekOfYear
    }

    private fun toMonthLabel(timestamp: Long): String {
        return monthDateFormat.format(timestamp)
    }

    private fun toQuarterLabel(timestamp: Long): String {
        val calendar = GregorianCalendar()
        calendar.timeInMillis = timestamp

        val month = calendar.get(Calendar.MONTH)
        // August has MONTH 7, so 7 / 3 = 2, plus 1 gives quarter 3; January gives 1 and December
        // gives 4.
        val quarter = (month / monthsInQuarter) + monthIndexOffset

        // Only the year is formatted, so labels read as year, interval string, then quarter
        // number.
        return quarterDateFormat.format(timestamp) + " - " + context.getString(R.string.chart_interval_quarter) + " " + quarter
    }

}
