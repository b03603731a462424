/*
 * Acts as a chart marker that draws nothing on the canvas, since draw is empty and its offset
 * object is never changed. When a bar is selected, refreshContent looks up the bar's date through
 * its x index. It formats the value and two percentage changes against the reference price. The
 * results are pushed as a new value into the shared state flow for other UI to show.
 */
package net.torvitec.exchanger.fragment.chart.bar

import android.annotation.SuppressLint
import android.graphics.Canvas

import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow

import net.torvitec.exchanger.fragment.chart.ChartMarkerData
import net.torvitec.exchanger.util.math.NumberFormatter

@SuppressLint("ViewConstructor")
class CustomBarChartMarker(
    private val dateFormat: DateFormat,
    private val locale: Locale,
    private val chartMarkerData: MutableStateFlow<ChartMarkerData>,
    private val grouping: Boolean,
    private val current: Float,
    private val timestamps: List<Long>
) : IMarker {
    private val point = MPPointF()

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float) = point
    override fun getOffset() = point

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val x = e.x.toInt()
        val timestamp = timestamps[x]

        val date = Date(timestamp)
        // Change from the selected bar to the reference. Example: bar 2, current 3 gives 100 / 2 *
        // 3 - 100 = 50%, and the reverse is 100 / 3 * 2 - 100 ≈ -33.33%. A zero divisor yields 0
        // instead of infinity.
        val change = if (e.y == 0f) 0f else 100f / e.y * current - 100f
        val reverseChange = if (current == 0f) 0f else 100f / current * e.y - 100f

        val value = NumberFormatter.price(e.y.toString().toBigDecimal(), locale, grouping, 5)

        val changeText = toPercentText(change, locale)
        val reverseChangeText = toPercentText(reverseChange, locale)
        // The reverse change is shown first, then the forward one.
        val percentText = "$reverseChangeText / $changeText"

        chartMarkerData.value = ChartMarkerData(
            timestamp = dateFormat.format(date),
            value = value,
            change = percentText
        )
    }

    private fun toPercentText(change: Float, locale: Locale): String {
        val percent = NumberFormatter.decimal(
            change.toString().toBigDecimal(),
            locale,
            grouping,
            2
        )

        // Only positive values get an explicit plus sign; zero gets none.
        return if (change > 0) "+$percent%" else "$percent%"
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) { }
}
