/*
 * Builds a BarChart view for a series of points, adds it to the holder layout and returns it.
 * Touch, axes, colors and the marker are configured before the data is set. The x-axis formatter
 * and the marker both receive the points' timestamps in list order, matching index-based x values
 * in the BarData. Setting the data, starting the animation and highlighting the bar at the highest
 * visible x come last. The marker then publishes that bar's details when the chart draws it.
 */
package net.torvitec.exchanger.fragment.charts.bar

import android.app.Activity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ScreenOrientation
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.Point
import net.torvitec.exchanger.domain.settings.TimeFormat
import net.torvitec.exchanger.fragment.charts.ChartMarkerData
import net.torvitec.exchanger.fragment.charts.ChartRangeDateFormatFactory
import net.torvitec.exchanger.infrastructure.ResourceHelper
import net.torvitec.exchanger.util.NumberFormatter

class BarChartRenderer {

    fun render(activity: Activity,
               locale: Locale,
               dateFormatFactory: ChartRangeDateFormatFactory,
               chartMarkerData: MutableLiveData<ChartMarkerData>,
               chartHolder: ConstraintLayout,
               screenOrientation: ScreenOrientation,
               timeFormat: TimeFormat,
               grouping: Boolean,
               chartRange: ChartRange,
               points: List<Point>,
               data: BarData): BarChart {
        val theme = activity.theme

        // Axis text follows the activity theme's secondary text color, so labels match light and
        // dark themes.
        val textColor = ResourceHelper.loadThemeColorInt(theme, android.R.attr.textColorSecondary)

        val chart = BarChart(activity)
        chart.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        chartHolder.addView(chart)

        // Chart configuration
        chart.description.isEnabled = false
        chart.setNoDataText("")
        chart.setTouchEnabled(true)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(true)
        chart.setDragEnabled(true)
        chart.setDrawGridBackground(false)
        chart.setHardwareAccelerationEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)

        chart.legend.isEnabled = false
        chart.extraBottomOffset = 4f

        // X axis configuration
        val xAxis = chart.xAxis
        xAxis.isEnabled = true
        xAxis.textColor = textColor
        xAxis.textSize = 12f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.labelRotationAngle = when (screenOrientation) {
            ScreenOrientation.Portrait -> -45f
            ScreenOrientation.Landscape -> 0f
        }
        // Granularity 1 keeps labels on whole x values, so each label the formatter receives maps
        // to one point's timestamp.
        xAxis.granularity = 1f
        xAxis.setGranularityEnabled(true)

        val timestamps = points.map { it.timestamp }
        // The axis date format depends on the chart range and time format. The marker uses its own
        // long pattern chosen below.
        val format = dateFormatFactory.create(chartRange, timeFormat)

        xAxis.valueFormatter = BarChartTimeAxisFormatter(format, timestamps)

        // Y axis configuration
        chart.axisRight.isEnabled = false

        val leftAxis = chart.axisLeft
        leftAxis.isEnabled = true
        leftAxis.textColor = textColor
        leftAxis.textSize = 12f
        leftAxis.setDrawGridLines(true)
        leftAxis.enableGridDashedLine(4f, 6f, 0f)

        // Y-axis label precision follows the latest point's value, computed by findDecimalPlaces
        // with 4. Reading points.last() here and below requires a non-empty list.
        val customDecimalPlaces = NumberFormatter.findDecimalPlaces(points.last().value.toBigDecimal(), 4)
        leftAxis.valueFormatter = DefaultValueFormatter(customDecimalPlaces)

        // Chart marker
        val pattern = when (timeFormat) {
            TimeFormat.TwelveHour -> activity.getString(R.string.long_date_format_12)
            TimeFormat.TwentyFourHour -> activity.getString(R.string.long_date_format_24)
        }
        val dateFormat = SimpleDateFormat(pattern, locale)

        // The last point's value is the reference price against which the marker computes its
        // percentage differences.
        val marker = CustomBarChartMarker(dateFormat, locale, chartMarkerData,
                grouping, points.last().value.toFloat(), timestamps)

        chart.marker = marker

        // Loading data
        chart.data = data
        // The configured duration is converted to whole milliseconds for the animation.
        chart.animateX(AppConfig.ChartConfig.barChartAnimationInterval.toMillis().toInt())

        // Select the last element
        chart.highlightValue(chart.highestVisibleX, 0)

        return chart
    }
}
