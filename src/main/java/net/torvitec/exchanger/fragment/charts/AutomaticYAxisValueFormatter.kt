/*
 * Picks how many decimal places Y-axis labels get from the span between yMin and yMax. It then
 * hands all formatting to a DefaultYAxisValueFormatter built once with that count. Because the
 * count is fixed when the object is built, a changed axis range needs a new instance.
 */
package net.torvitec.exchanger.fragment.charts

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.DefaultYAxisValueFormatter
import com.github.mikephil.charting.formatter.YAxisValueFormatter

class AutomaticYAxisValueFormatter(yMin: Float, yMax: Float) : YAxisValueFormatter {
    companion object {
        /**
         * Shared by every instance and never reassigned here, so the threshold is always three
         * orders of magnitude.
         */
        private var additionalDecimalPlaces = 3
    }

    private val places = calculateDecimalPlacesForRange(yMin, yMax)
    private val formatter = DefaultYAxisValueFormatter(places)

    override fun getFormattedValue(value: Float, yAxis: YAxis): String = formatter.getFormattedValue(value, yAxis)

    private fun calculateDecimalPlacesForRange(yMin: Float, yMax: Float): Int {
        val range = calculateRange(yMin, yMax)
        val places = calculateDecimalPlacesToFirstNonZeroDigit(range.toDouble())
        return adjustAndNormalizeDecimalPlaces(places)
    }

    private fun adjustAndNormalizeDecimalPlaces(places: Int): Int {
        val newPlaces = places - additionalDecimalPlaces
        // Range 0.05 gives log10 -1, which becomes -4 and so 4 places; range 250 gives 2, then -1,
        // so 1 place; range 5000 or more gives 0 places.
        return if (newPlaces < 0) Math.abs(newPlaces) else 0
    }

    /**
     * toInt truncates toward zero, so log10(0.05) = -1.30 becomes -1, not -2.
     */
    private fun calculateDecimalPlacesToFirstNonZeroDigit(range: Double) = Math.log10(range).toInt()

    private fun calculateRange(yMin: Float, yMax: Float): Float {
        val result = yMax - yMin
        // A flat series has a range of 0; using 1 gives log10 = 0 and so three places.
        return if (result == 0f) 1f else result
    }
}
