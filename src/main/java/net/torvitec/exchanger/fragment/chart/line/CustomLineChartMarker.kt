/*
 * The marker draws nothing itself. When the chart highlights an entry, it publishes that entry's
 * date, price and two percentage changes into a shared state flow. It hands back the same reused
 * zero point as its drawing offset.
 */
package net.torvitec.exchanger.fragment.chart.line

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
class CustomLineChartMarker(private val dateFormat: DateFormat,
                            private val locale: Locale,
                            private val chartMarkerData: MutableStateFlow<ChartMarkerData>,
                            private val grouping: Boolean,
                            private val offset: Long,
                            private val current: Float) : IMarker {

    private val point = MPPointF()

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        return point
    }

    override fun getOffset(): MPPointF {
        return point
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
    }

    override fun refreshContent(entry: Entry, highlight: Highlight) {
        // Entry x holds seconds since the first point, so adding offset restores epoch seconds,
        // and multiplying by 1000 gives the milliseconds Date expects.
        val date = Date((offset + entry.x.toLong()) * 1000)
        // Change from this entry up to the current value: y 50 and current 55 gives 100/50*55-100
        // = 10. A zero y yields 0 instead of dividing by zero.
        val difference = if (entry.y == 0f) 0f else 100f / entry.y * current - 100
        // Change from the current value to this entry: current 50 and y 55 gives 10. A zero
        // current yields 0.
        val percent = if (current == 0f) 0f else 100f / current * entry.y - 100

        val differenceText = toPercentText(difference, locale)
        val percentText = toPercentText(percent, locale)

        chartMarkerData.value = ChartMarkerData(dateFormat.format(date),
                NumberFormatter.price(BigDecimal(entry.y.toString()), locale, grouping, 5),
                "$percentText / $differenceText")
    }

    private fun toPercentText(value: Float, locale: Locale): String {
        val valueText = NumberFormatter.decimal(BigDecimal(value.toString()), locale, grouping, 2)
        return if (value > 0f) "+$valueText%" else "$valueText%"
    }
}
