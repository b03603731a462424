/*
 * Converts a list of points into bar chart data. Bars are placed at their list index rather than
 * at their timestamp. The axis formatter and the marker rely on this, mapping a bar's x back into
 * the same-ordered timestamp list.
 */
package net.torvitec.exchanger.fragment.chart.bar

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

import net.torvitec.exchanger.domain.entity.chart.Point
import net.torvitec.exchanger.domain.entity.code.CodePair

object BarChartDatasetFactory {

    fun createBarData(
        points: List<Point>,
        pair: CodePair,
        color: Int,
        highlightColor: Int
    ): BarData {
        val barDataset = createBarDataset(createBarEntries(points), pair, color, highlightColor)
        return BarData(barDataset)
    }

    private fun createBarDataset(
        entries: List<BarEntry>,
        pair: CodePair,
        color: Int,
        highlightColor: Int
    ): BarDataSet {
        return BarDataSet(entries, pair.symbols).apply {
            setColor(color)
            setHighLightColor(highlightColor)
            // Alpha is on the 0–255 scale, so highlighted bars are drawn about three quarters
            // opaque.
            setHighLightAlpha(192)
            // Per-bar value labels stay hidden; values are reported through the marker instead.
            setDrawValues(false)
        }
    }

    private fun createBarEntries(points: List<Point>)
        = points.mapIndexed { index, point -> BarEntry(index.toFloat(), point.value.toFloat()) }
}
