/*
 * Turns a list of price points into single-dataset LineData: points are first screened for sudden
 * jumps, then mapped to entries whose x is the timestamp minus the first kept point's timestamp.
 * The first point is always kept, so that baseline equals points.first().timestamp, which
 * LineChartRenderer also uses as its offset. The dataset is styled as a smooth, unfilled line with
 * a dashed highlight, and an empty list makes first() throw.
 */
package net.torvitec.exchanger.fragment.charts.line

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import net.torvitec.exchanger.domain.charts.Point
import net.torvitec.exchanger.domain.code.CodePair

object LineChartDatasetFactory {
    private const val LineWidth = 1f
    private const val FillAlpha = 90

    /**
     * Both bounds are exclusive multiples of the previous input point, even when that point was
     * dropped. For 100, 200, 210 the 200 fails because it is not below 140, but 210 is kept
     * because it lies between 120 and 280.
     */
    private const val OutlierLowerThreshold = 0.60
    private const val OutlierUpperThreshold = 1.40
    private const val HighlightLineWidth = 1f

    fun createLineData(points: List<Point>, pair: CodePair, color: Int, highlightColor: Int): LineData {
        val entries = createLineEntries(points)
        val dataset = createLineDataset(entries, pair, color, highlightColor)
        return LineData(dataset)
    }

    private fun createLineDataset(entries: List<Entry>, pair: CodePair, color: Int, highlightColor: Int): LineDataSet {
        val dataSet = LineDataSet(entries, pair.symbols)
        dataSet.color = color
        dataSet.fillColor = color
        dataSet.fillAlpha = FillAlpha
        dataSet.lineWidth = LineWidth

        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        // Fill stays off here; LineChartRenderer turns it on after setting the data.
        dataSet.setDrawFilled(false)
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet.highLightColor = highlightColor
        dataSet.highlightLineWidth = HighlightLineWidth

        dataSet.enableDashedHighlightLine(8f, 8f, 0f)

        return dataSet
    }

    private fun createLineEntries(points: List<Point>): List<Entry> {
        val filtered = filterOutliers(points)

        // Subtracting the first timestamp keeps x small, since a Float cannot hold epoch-sized
        // values exactly.
        val offset = filtered.first().timestamp

        val entries = ArrayList<Entry>(filtered.size)
        for (point in filtered) {
            entries += Entry(
                    (point.timestamp - offset).toFloat(),
                    point.value.toFloat())
        }
        return entries
    }

    private fun filterOutliers(points: List<Point>): List<Point> {
        //Keeps a point only if its value lies strictly between 60% and 140% of the previous point's value,
        //so that a single outlier doesn't stretch the scale of the chart.
        var last: Point? = null

        val result = ArrayList<Point>()
        for (point in points) {
            if (last == null) {
                result += point
            } else {
                if (point.value > (last.value * OutlierLowerThreshold) && point.value < (last.value * OutlierUpperThreshold)) {
                    result += point
                }
            }
            last = point
        }
        return result
    }
}
