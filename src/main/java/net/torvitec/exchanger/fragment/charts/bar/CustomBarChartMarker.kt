/*
 * Marker that draws nothing on the canvas. Instead it publishes the highlighted bar's date, price
 * and percentage differences to a LiveData that other UI can observe. The chart calls
 * refreshContent with the selected entry, and the entry's x is used as an index into the
 * timestamps list. Both offset methods return the same point object.
 */
package net.torvitec.exchanger.fragment.charts.bar

import android.annotation.SuppressLint
import android.graphics.Canvas
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import net.torvitec.exchanger.fragment.charts.ChartMarkerData
import net.torvitec.exchanger.util.NumberFormatter

@SuppressLint("ViewConstructor")
class CustomBarChartMarker(
    private val dateFormat: DateFormat,
    private val locale: Locale,
    private val chartMarkerData: MutableLiveData<ChartMarkerData>,
    private val grouping: Boolean,
    private val current: Float,
    private val timestamps: List<Long>
) : IMarker {

    private val point = MPPointF()

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {}

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF = point

    override fun getOffset(): MPPointF = point

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val x = e.x.toInt()

        val date = Date(timestamps[x])
        // With current 110 and a bar at 100, the first value is (100/100)*110-100 = +10. The
        // second is (100/110)*100-100 ≈ -9.09. A zero divisor yields 0 instead of infinity.
        val differenceFromMinimumToCurrent = if (e.y == 0f) 0f else (100f / e.y) * current - 100f
        val differenceFromCurrentToMaximum = if (current == 0f) 0f else (100f / current) * e.y - 100f

        val differenceFromCurrentToMaximumAsText = differenceFromCurrentToMaximum.toPercentText(locale)
        val differenceFromMinimumToCurrentAsText = differenceFromMinimumToCurrent.toPercentText(locale)

        val dateText = dateFormat.format(date)
        val priceText = NumberFormatter.price(e.y.toBigDecimal(), locale, grouping, 5)
        // The change from current to the bar comes first, followed by the change from the bar to
        // current.
        val differencesText = "$differenceFromCurrentToMaximumAsText / $differenceFromMinimumToCurrentAsText"

        // Assigning LiveData.value must happen on the main thread.
        chartMarkerData.value = ChartMarkerData(dateText, priceText, differencesText)
    }

    private fun Float.toPercentText(locale: Locale): String {
        val raw = NumberFormatter.decimal(this.toBigDecimal(), locale, grouping, 2)
        // Only positive values get an added plus sign. Zero and negative values get none.
        return if (this > 0) "+$raw%" else "$raw%"
    }
}
