/*
 * Builds and configures a LineChart inside the given holder for already-prepared LineData. The
 * axis formatter and the marker both take points.first().timestamp as their offset, matching the
 * baseline that LineChartDatasetFactory subtracts. So points must be non-empty and start with the
 * same point as the data, and lineData must hold a dataset. After the data is set, the Y range is
 * widened around the middle value, the fill is enabled, the X axis animates in, and the rightmost
 * value is highlighted.
 */
package net.torvitec.exchanger.fragment.charts.line

import android.app.Activity
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.time.Duration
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

class LineChartRenderer() {

    /**
     * These multipliers give a 0.5% band below and above the middle value in adjustYAxisBounds.
     */
    private val LowerMaximumAdjustment = 0.995f //.5% buffer
    private val UpperMinumumAdjustment = 1.005f //.5% buffer

    private val MinimumYAxisValue = 0f

    fun render(activity: Activity, locale: Locale, dateFormatFactory: ChartRangeDateFormatFactory, chartMarkerData: MutableLiveData<ChartMarkerData>,
               chartHolder: ConstraintLayout, screenOrientation: ScreenOrientation, timeFormat: TimeFormat, grouping: Boolean,
               chartRange: ChartRange, points: List<Point>, lineData: LineData): LineChart {
        val theme = activity.theme
        val themeTextColor = ResourceHelper.loadThemeColorInt(theme, android.R.attr.textColorSecondary)

        val chart = LineChart(activity)
        chart.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        chartHolder.addView(chart)

        chart.description.isEnabled = false
        chart.setNoDataText("")

        chart.isTouchEnabled = true
        chart.setPinchZoom(false)
        chart.isScaleEnabled = true
        chart.isDragEnabled = true

        //Background
        chart.setDrawGridBackground(false)
        chart.setHardwareAccelerationEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)

        //Legend
        chart.legend.isEnabled = false

        chart.extraBottomOffset = 4f

        //X Axis
        val xAxis = chart.xAxis
        xAxis.isEnabled = true
        xAxis.textColor = themeTextColor
        xAxis.textSize = 12f
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        xAxis.setDrawGridLines(true)
        xAxis.enableGridDashedLine(4f, 6f, 0f)

        xAxis.labelRotationAngle = when (screenOrientation) {
            ScreenOrientation.Portrait -> -45f
            ScreenOrientation.Landscape -> 0f
        }

        // X values are seconds, so granularity is in seconds too: OneWeek gives 900, which keeps
        // labels at least 15 minutes apart.
        xAxis.granularity = findGranularity(chartRange).seconds.toFloat()
        xAxis.isGranularityEnabled = true

        val dateFormat = dateFormatFactory.create(chartRange, timeFormat)
        // Its offset must be the same first timestamp used to build the entries, or the labels
        // shift in time.
        chart.xAxis.valueFormatter = LineChartTimeAxisFormatter(dateFormat, points.first().timestamp)

        //Disable Y Axis (Right)
        chart.axisRight.isEnabled = false

        //Y Axis (Left)
        val yAxis = chart.axisLeft
        yAxis.isEnabled = true
        yAxis.textColor = themeTextColor
        yAxis.textSize = 12f

        yAxis.setDrawGridLines(true)
        yAxis.enableGridDashedLine(4f, 6f, 0f)

        // Y labels use a decimal-place count derived from the latest value.
        val minDecimalPlaces = NumberFormatter.findDecimalPlaces(BigDecimal(points.last().value.toString()), 4)
        yAxis.valueFormatter = DefaultValueFormatter(minDecimalPlaces)

        val datePattern = when (timeFormat) {
            TimeFormat.TwelveHour -> activity.getString(R.string.long_date_format_12)
            TimeFormat.TwentyFourHour -> activity.getString(R.string.long_date_format_24)
        }
        val markerDateFormat = SimpleDateFormat(datePattern, locale)
        // current is the latest value, so the marker compares each highlighted value against the
        // newest one.
        chart.marker = CustomLineChartMarker(markerDateFormat, locale, chartMarkerData, grouping, points.first().timestamp, points.last().value.toFloat())

        chart.data = lineData

        val dataSet = lineData.dataSets.first()
        adjustYAxisBounds(dataSet, yAxis)

        // Reads back the dataset the chart now holds and enables the fill that the factory leaves
        // off.
        val lineDataSet = chart.data.dataSets.first()
        lineDataSet.setDrawFilled(true)

        chart.animateX(AppConfig.ChartConfig.lineChartAnimationInterval.toMillis().toInt())
        // Highlighting the rightmost visible x in dataset 0 selects the latest point without a
        // touch.
        chart.highlightValue(chart.highestVisibleX, 0)

        return chart
    }

    /**
     * For values 90 to 110 the middle is 100, giving a band of 99.5 to 100.5. The maximum is only
     * raised and the minimum only lowered, so an axis already spanning that band keeps its range.
     * Equal values of 100 instead get exactly 99.5 to 100.5.
     */
    private fun adjustYAxisBounds(dataSet: ILineDataSet, yAxis: YAxis) {
        val maxY = dataSet.yMax

        // With a zero maximum both multipliers would give 0, so nothing is set.
        if (maxY == 0f) {
            return //Nothing to adjust when the maximum is zero
        }

        val minY = dataSet.yMin

        if (maxY == minY) {
            //All values have the same Y axis value
            yAxis.axisMaximum = maxY * UpperMinumumAdjustment
            yAxis.axisMinimum = maxY * LowerMaximumAdjustment
        } else {
            val midY = (maxY + minY) / 2

            val minAxis = midY * LowerMaximumAdjustment
            val maxAxis = midY * UpperMinumumAdjustment

            if (yAxis.axisMaximum < maxAxis) {
                yAxis.axisMaximum = maxAxis
            }

            if (yAxis.axisMinimum > minAxis) {
                yAxis.axisMinimum = minAxis
            }
        }

        // Keeps the axis from going below zero, whichever branch set it.
        if (yAxis.axisMinimum < MinimumYAxisValue) {
            yAxis.axisMinimum = MinimumYAxisValue
        }
    }

    /**
     * Maps each range to the minimum spacing between X labels; every range from SixMonth up shares
     * one day.
     */
    private fun findGranularity(range: ChartRange): Duration{
        return when (range) {
            ChartRange.OneDay -> Duration.ofMinutes(1)
            ChartRange.OneWeek -> Duration.ofMinutes(15)
            ChartRange.OneMonth -> Duration.ofHours(1)
            ChartRange.SixMonth -> Duration.ofDays(1)
            ChartRange.OneYear -> Duration.ofDays(1)
            ChartRange.FiveYear -> Duration.ofDays(1)
            ChartRange.Maximum -> Duration.ofDays(1)
        }
    }

    companion object {
    }
}
