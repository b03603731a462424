/*
 * Reports the highlighted chart entry through LiveData instead of drawing anything: draw is empty
 * and both offset methods hand back the same single point object. Each refreshContent call turns
 * the entry's relative x back into a date and compares the entry's value with current in both
 * directions. It then replaces chartMarkerData's value with the formatted result.
 */
package net.torvitec.exchanger.fragment.charts.line

import android.annotation.SuppressLint
import android.graphics.Canvas

import androidx.lifecycle.MutableLiveData

import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date
import java.util.Locale

import net.torvitec.exchanger.fragment.charts.ChartMarkerData
import net.torvitec.exchanger.util.NumberFormatter

@SuppressLint("ViewConstructor")
class CustomLineChartMarker(private val dateFormat: DateFormat,
                            private val locale: Locale,
                            private val chartMarkerData: MutableLiveData<ChartMarkerData>,
                            private val grouping: Boolean,
                            private val offset: Long,
                            private val current: Float) : IMarker {

    private val point = MPPointF()

    override fun getOffset(): MPPointF {
        return point
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        return point
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // x counts seconds after offset, so adding offset back and multiplying by 1000 gives the
        // epoch milliseconds that Date expects.
        val timestamp = ((e.x.toLong() + offset) * 1000)
        val date = Date(timestamp)

        // With current 2 and e.y 2.5, oldPct is 50 * 2.5 - 100 = 25 and newPct is 40 * 2 - 100 =
        // -20. A zero divisor yields 0 instead.
        val oldPct = e.y.takeIf { current != 0f }?.let { ((100f / current) * it) - 100 } ?: 0f
        val newPct = current.takeIf { e.y != 0f }?.let { ((100f / e.y) * it) - 100 } ?: 0f

        val oldChanging = oldPct.toPercentText()
        val newChanging = newPct.toPercentText()

        chartMarkerData.value = ChartMarkerData(
                timestamp = dateFormat.format(date),
                value = NumberFormatter.price(BigDecimal(e.y.toString()), locale, grouping, 5),
                change = "$oldChanging / $newChanging"
        )
    }

    private fun Float.toPercentText(): String {
        val decimal = NumberFormatter.decimal(BigDecimal(toString()), locale, grouping, 2)
        return if (this > 0) "+$decimal%" else "$decimal%"
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        //Nothing to do
    }
}
