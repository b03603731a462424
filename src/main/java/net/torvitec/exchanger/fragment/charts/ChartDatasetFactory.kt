/*
 * Turns a list of Points into MPAndroidChart line or bar data, labelled with the pair's symbols
 * and drawn in the accent colour. Line data first goes through an outlier filter, while bar data
 * keeps every point. Each entry's x index is its position in the list being mapped. After
 * filtering, each dropped point shifts the later line entries down by one index relative to the
 * input points.
 */
package net.torvitec.exchanger.fragment.charts

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import java.math.BigDecimal

import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.model.Point

object ChartDatasetFactory {

    /**
     * BigDecimal(Double) keeps the double's exact binary value, so these bounds are very close to,
     * but not exactly, 1.4 and 0.6.
     */
    private val outlierUpperThreshold = BigDecimal(1.4)
    private val outlierLowerThreshold = BigDecimal(0.6)

    fun createLineData(labels: List<String>, points: List<Point>, pair: CodePair, accentColor: Int): LineData {
        val entries = createLineEntries(points)
        val dataset = createLineDataset(entries, pair, accentColor)
        return LineData(labels, dataset)
    }

    fun createBarData(labels: List<String>, points: List<Point>, pair: CodePair, accentColor: Int): BarData {
        val entries = createBarEntries(points)
        val dataset = createBarDataset(entries, pair, accentColor)
        return BarData(labels, dataset)
    }

    private fun createLineDataset(entries: List<Entry>, pair: CodePair, accentColor: Int): LineDataSet {
        val dataset = LineDataSet(entries, pair.symbols)
        dataset.color = accentColor
        dataset.fillColor = accentColor
        dataset.fillAlpha = 75

        dataset.lineWidth = 1f

        dataset.setDrawValues(false)
        dataset.setDrawCircles(false)
        dataset.setDrawFilled(false)
        dataset.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        return dataset
    }

    private fun createBarDataset(entries: List<BarEntry>, pair: CodePair, accentColor: Int): BarDataSet {
        val dataset = BarDataSet(entries, pair.symbols)
        dataset.color = accentColor
        dataset.setDrawValues(false)
        return dataset
    }

    private fun createLineEntries(points: List<Point>): List<Entry> {
        val filtered = filterOutliers(points)
        // Indices restart from the filtered list, so they are positions after outliers are
        // removed.
        return filtered.mapIndexed { i, s -> Entry(s.value.toFloat(), i) }
    }

    // Drops points whose close jumps outside the threshold band around the preceding point's close.
    private fun filterOutliers(points: List<Point>): List<Point> {
        var previous: Point? = null
        return points.filter {
            // The first point is always kept. Both bounds are strict: after a close of 100, a
            // value of 140 or 60 is dropped and 139 is kept.
            val result = previous == null ||
                (it.value.toBigDecimal() > previous!!.value.toBigDecimal() * outlierLowerThreshold && it.value.toBigDecimal() < previous!!.value.toBigDecimal() * outlierUpperThreshold)
            // Assigned whether or not the point was kept. After 100, a close of 150 is dropped,
            // then 130 is checked against 150, giving a band of 90 to 210, and is kept.
            previous = it

            result
        }
    }

    private fun createBarEntries(points: List<Point>): List<BarEntry> {
        // No filtering here, so bar x indices match positions in points one to one.
        return points.mapIndexed { i, s -> BarEntry(s.value.toFloat(), i) }
    }

}
