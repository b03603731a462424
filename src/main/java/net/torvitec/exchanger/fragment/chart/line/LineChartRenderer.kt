/*
 * Builds a line chart view inside the holder and wires up several parts: time-based X labels, a
 * marker that reports the selection into the state flow, and Y bounds derived from the data.
 * render needs a non-empty points list that matches lineData. The first point's timestamp is the
 * offset for both the axis labels and the marker. The last point's value sets the Y label decimals
 * and the reference for percent changes. After the data is set, the chart fills the area, animates
 * along X and highlights the rightmost visible entry.
 */
package net.torvitec.exchanger.fragment.chart.line

import android.app.Activity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.text.SimpleDateFormat
import java.time.Duration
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

class LineChartRenderer {

    companion object {
        private const val MinimumYAxisValue = 0.0f
        private const val UpperMinumumAdjustment = 1.005f
        private const val LowerMaximumAdjustment = 0.995f
    }

    fun render(activity: Activity,
               locale: Locale,
               dateFormatFactory: ChartRangeDateFormatFactory,
               chartMarkerData: MutableStateFlow<ChartMarkerData>,
               chartHolder: ConstraintLayout,
               screenOrientation: ScreenOrientation,
               timeFormat: TimeFormat,
               grouping: Boolean,
               chartRange: ChartRange,
               points: List<Point>,
               lineData: LineData): LineChart {

        val theme = activity.theme
        val colorSecondary = ResourceHelper.loadThemeColorInt(theme, android.R.attr.textColorSecondary)
        val fontSize = 12f

        val chart = LineChart(activity)
        chart.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        chartHolder.addView(chart)

        chart.description.isEnabled = false
        chart.setNoDataText("")
        chart.setTouchEnabled(true)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(true)
        chart.isDragEnabled = true
        chart.setDrawGridBackground(false)
        chart.setHardwareAccelerationEnabled(false)
        chart.isDoubleTapToZoomEnabled = false
        chart.legend.isEnabled = false
        chart.extraBottomOffset = 4f

        chart.xAxis.let {
            it.isEnabled = true
            it.textColor = colorSecondary
            it.textSize = fontSize
            it.position = XAxis.XAxisPosition.BOTTOM

            it.setDrawGridLines(true)
            it.enableGridDashedLine(4f, 6f, 0f)

            it.labelRotationAngle = when (screenOrientation) {
                ScreenOrientation.Portrait -> -45f
                ScreenOrientation.Landscape -> 0f
            }

            val granularity = findGranularity(chartRange)
            // Granularity is in seconds because x values are seconds from the first point. For
            // example, OneWeek gives 900, so labels are never closer than 15 minutes apart.
            it.granularity = granularity.seconds.toFloat()
            it.isGranularityEnabled = true
        }

        val formatter = dateFormatFactory.create(chartRange, timeFormat)
        chart.xAxis.valueFormatter = LineChartTimeAxisFormatter(formatter, points.first().timestamp)
        chart.axisRight.isEnabled = false

        chart.axisLeft.let {
            it.isEnabled = true
            it.textColor = colorSecondary
            it.textSize = fontSize

            it.setDrawGridLines(true)
            it.enableGridDashedLine(4f, 6f, 0f)
            it.valueFormatter = DefaultValueFormatter(NumberFormatter.findDecimalPlaces(points.last().value.toBigDecimal(), 4))
        }

        val pattern = when (timeFormat) {
            TimeFormat.TwelveHour -> activity.getString(R.string.long_date_format_12)
            TimeFormat.TwentyFourHour -> activity.getString(R.string.long_date_format_24)
        }

        val dateFormat = SimpleDateFormat(pattern, locale)
        chart.marker = CustomLineChartMarker(dateFormat, locale, chartMarkerData, grouping, points.first().timestamp, points.last().value.toFloat())

        chart.data = lineData
        // Bounds are adjusted only after chart.data is assigned. The comparisons below read axis
        // limits that the chart computes when data is set.
        val chartDataset = lineData.dataSets.first()
        adjustYAxisBounds(chartDataset, chart.axisLeft)

        chart.data.dataSets.first().setDrawFilled(true)

        chart.animateX(AppConfig.ChartConfig.lineChartAnimationInterval.toMillis().toInt())
        // Once the chart draws its markers, this highlight makes the marker publish the latest
        // visible point before any touch.
        chart.highlightValue(chart.highestVisibleX, 0)

        return chart
    }

    /**
     * Widens the Y range to at least 0.5% above and below the data's midpoint, so a flat series
     * still gets vertical room. For example, all values at 200 give an axis of 199 to 201. A
     * maximum of exactly zero leaves the bounds untouched, and the minimum is never allowed below
     * zero.
     */
    private fun adjustYAxisBounds(dataset: ILineDataSet, axis: YAxis) {
        val maximum = dataset.yMax
        val minimum = dataset.yMin

        if (maximum == MinimumYAxisValue) {
            return
        }

        if (maximum == minimum) {
            axis.axisMaximum = maximum * UpperMinumumAdjustment
            axis.axisMinimum = maximum * LowerMaximumAdjustment
        } else {
            val midline = (maximum + minimum) / 2
            val upper = midline * UpperMinumumAdjustment
            val lower = midline * LowerMaximumAdjustment

            // These checks only widen the range and never narrow limits the chart already chose.
            if (axis.axisMaximum < upper) {
                axis.axisMaximum = upper
            }

            if (axis.axisMinimum > lower) {
                axis.axisMinimum = lower
            }
        }

        if (axis.axisMinimum < MinimumYAxisValue) {
            axis.axisMinimum = MinimumYAxisValue
        }
    }

    /**
     * Picks the minimum X label spacing per range; every range of six months or longer uses one
     * day.
     */
    private fun findGranularity(range: ChartRange): Duration {
        return when (range) {
            ChartRange.OneDay -> Duration.ofMinutes(1)
            ChartRange.OneWeek -> Duration.ofMinutes(15)
            ChartRange.OneMonth -> Duration.ofHours(1)
            ChartRange.SixMonth, ChartRange.OneYear, ChartRange.FiveYear, ChartRange.Maximum -> Duration.ofDays(1)
        }
    }
}
