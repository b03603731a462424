/*
 * Builds a bar chart view, adds it to the holder, styles it for the current theme and orientation,
 * attaches the data and preselects a bar. Axis labels and the marker both turn a bar's x index
 * back into a date through the timestamps of the same points list. That list must therefore match
 * the order of the data's entries. The marker publishes the selected bar's details to the shared
 * state flow instead of drawing them on the chart.
 */
package net.torvitec.exchanger.fragment.chart.bar

import android.app.Activity
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.formatter.DefaultValueFormatter

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow

import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ScreenOrientation
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.domain.entity.chart.ChartRange
import net.torvitec.exchanger.domain.entity.chart.Point
import net.torvitec.exchanger.domain.entity.settings.TimeFormat
import net.torvitec.exchanger.fragment.chart.ChartMarkerData
import net.torvitec.exchanger.fragment.chart.ChartRangeDateFormatFactory
import net.torvitec.exchanger.infrastructure.ResourceHelper
import net.torvitec.exchanger.util.math.NumberFormatter

class BarChartRenderer() {
    /**
     * The points list must not be empty, because its last value sets the axis decimals and the
     * marker's reference price; last() throws on an empty list.
     */
    fun render(
        activity: Activity,
        locale: Locale,
        dateFormatFactory: ChartRangeDateFormatFactory,
        chartMarkerData: MutableStateFlow<ChartMarkerData>,
        chartHolder: ConstraintLayout,
        screenOrientation: ScreenOrientation,
        timeFormat: TimeFormat,
        grouping: Boolean,
        chartRange: ChartRange,
        points: List<Point>,
        data: BarData
    ): BarChart {

        val color = ResourceHelper.loadThemeColorInt(
            activity.theme,
            android.R.attr.textColorSecondary
        )

        val barChart = BarChart(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // The view is attached before it is configured, so the holder owns it from the start.
        // Callers get the same instance back.
        chartHolder.addView(barChart)

        barChart.description.isEnabled = false
        barChart.setNoDataText("")

        barChart.setTouchEnabled(true)
        barChart.setPinchZoom(false)

        barChart.setScaleEnabled(true)
        barChart.setDragEnabled(true)

        barChart.setDrawGridBackground(false)
        barChart.setHardwareAccelerationEnabled(false)

        barChart.isDoubleTapToZoomEnabled = false

        val legend = barChart.legend
        legend.isEnabled = false

        barChart.extraBottomOffset = 4f

        val xAxis = barChart.xAxis
        xAxis.isEnabled = true
        xAxis.textColor = color
        xAxis.textSize = 12f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)

        // Labels are slanted in portrait, where width is scarce, and left flat in landscape.
        xAxis.labelRotationAngle = when (screenOrientation) {
            ScreenOrientation.Portrait -> -45f
            ScreenOrientation.Landscape -> 0f
        }

        // A step of 1 keeps labels on whole bar indices, so the formatter never truncates a
        // fractional x to a neighbouring bar's date.
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true

        val timestamps = points.map { it.timestamp }
        val pattern = dateFormatFactory.create(chartRange, timeFormat)

        xAxis.valueFormatter = BarChartTimeAxisFormatter(pattern, timestamps)

        val yRightAxis = barChart.axisRight
        yRightAxis.isEnabled = false

        val yLeftAxis = barChart.axisLeft
        yLeftAxis.isEnabled = true
        yLeftAxis.textColor = color
        yLeftAxis.textSize = 12f
        yLeftAxis.setDrawGridLines(true)

        yLeftAxis.enableGridDashedLine(4f, 6f, 0f)

        // Decimal places are derived from the latest value's string form, with 4 passed as the
        // limit. They are applied to every left-axis label.
        val decimals = NumberFormatter.findDecimalPlaces(BigDecimal(points.last().value.toString()), 4)

        yLeftAxis.valueFormatter = DefaultValueFormatter(decimals)

        val dateFormatPattern = when (timeFormat) {
            TimeFormat.TwelveHour -> activity.getString(R.string.long_date_format_12)
            TimeFormat.TwentyFourHour -> activity.getString(R.string.long_date_format_24)
        }
        val markerDateFormat = SimpleDateFormat(dateFormatPattern, locale)

        barChart.marker = CustomBarChartMarker(
            markerDateFormat,
            locale,
            chartMarkerData,
            grouping,
            points.last().value.toFloat(),
            timestamps
        )

        barChart.data = data

        val duration = AppConfig.ChartConfig.barChartAnimationInterval.toMillis().toInt()
        barChart.animateX(duration)

        // Highlights the bar at the highest visible x in dataset 0, so a value is selected before
        // any touch.
        val x = barChart.highestVisibleX
        barChart.highlightValue(x, 0)

        return barChart
    }
}
