/*
 * Turns chart points into a single-series BarData. Each point sits at its list index on the x axis
 * with its value on the y axis, drawn in the given bar and highlight colors and without value
 * labels.
 */
package net.torvitec.exchanger.fragment.charts.bar

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import net.torvitec.exchanger.domain.charts.Point
import net.torvitec.exchanger.domain.code.CodePair

object BarChartDatasetFactory {

    fun createBarData(points: List<Point>, pair: CodePair, color: Int, highlightColor: Int): BarData {
        val barDataSet = createBarDataset(createBarEntries(points), pair, color, highlightColor)
        return BarData(barDataSet)
    }

    private fun createBarDataset(entries: List<BarEntry>, pair: CodePair, color: Int, highlightColor: Int): BarDataSet {
        val dataSet = BarDataSet(entries, pair.symbols)
        dataSet.color = color
        dataSet.highLightColor = highlightColor
        dataSet.highLightAlpha = 0xc0
        dataSet.setDrawValues(false)

        return dataSet
    }

    /**
     * Point 0 gets x 0f, point 1 gets 1f, and so on. The axis formatter and the marker look
     * timestamps up by this index, so list order must be kept.
     */
    private fun createBarEntries(points: List<Point>): List<BarEntry> =
        points.mapIndexed { index, point -> BarEntry(index.toFloat(), point.value.toFloat()) }
}
