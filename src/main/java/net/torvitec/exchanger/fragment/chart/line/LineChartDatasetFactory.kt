/*
 * Turns price points into one styled line data set. Sudden jumps are dropped first. Timestamps are
 * then shifted so that the first kept point sits at x 0. The entries are wrapped in a smoothed
 * data set labelled with the pair's symbols.
 */
package net.torvitec.exchanger.fragment.chart.line

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import net.torvitec.exchanger.domain.entity.chart.Point
import net.torvitec.exchanger.domain.entity.code.CodePair

object LineChartDatasetFactory {

    private const val LineWidth = 1.0f
    private const val FillAlpha = 90
    private const val HighlightLineWidth = 1.0f

    private const val OutlierLowerThreshold = 0.60
    private const val OutlierUpperThreshold = 1.40

    fun createLineData(points: List<Point>, pair: CodePair, color: Int, highlightColor: Int): LineData {
        val entries = createLineEntries(points)
        val dataset = createLineDataset(entries, pair, color, highlightColor)
        return LineData(dataset)
    }

    private fun createLineDataset(entries: List<Entry>, pair: CodePair, color: Int, highlightColor: Int): LineDataSet {
        val set = LineDataSet(entries, pair.symbols)
        set.color = color
        set.fillColor = color
        set.fillAlpha = FillAlpha
        set.lineWidth = LineWidth
        set.setDrawValues(false)
        set.setDrawCircles(false)
        set.setDrawFilled(false)
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set.highLightColor = highlightColor
        set.highlightLineWidth = HighlightLineWidth
        set.enableDashedHighlightLine(8f, 8f, 0f)
        return set
    }

    private fun createLineEntries(points: List<Point>): List<Entry> {
        val filtered = filterOutliers(points)
        // first() throws only for an empty input, since the first point is always kept. Relative x
        // values stay small enough for Float, whereas raw epoch seconds would be rounded to steps
        // of about two minutes.
        val offset = filtered.first().timestamp
        return filtered.map { Entry((it.timestamp - offset).toFloat(), it.value.toFloat()) }
    }

    // Drops points that jump too far from the previous point
    private fun filterOutliers(points: List<Point>): List<Point> {
        val result = mutableListOf<Point>()
        var last: Point? = null

        for (point in points) {
            // Each point is compared with the previous input point, even one that was dropped. For
            // values 100, 200, 110, the 200 is dropped because it is not below 140. The 110 is
            // then dropped too, because it is not above 200 * 0.6 = 120.
            if (last == null || point.value > last.value * OutlierLowerThreshold && point.value < last.value * OutlierUpperThreshold) {
                result.add(point)
            }

            last = point
        }

        return result
    }
}
