/*
 * Formats BigDecimal values as default-locale text with HALF_EVEN rounding: significant turns a
 * figure budget into a decimal-place count and passes it to decimal, while amount formats the same
 * way but splits the result at the locale's decimal separator into integer and fractional text.
 */
package net.torvitec.exchanger.formatter

import net.torvitec.exchanger.application.math.MoreMath
import net.torvitec.exchanger.domain.AmountText
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object NumberFormatter {

    private const val MinimumFigures = 1
    private const val MinimumDecimals = 0

    fun price(number: BigDecimal, grouping: Boolean) = significant(number, grouping, 5)

    fun significant(
        number: BigDecimal,
        grouping: Boolean,
        figures: Int): String {

        //  If the value is below 1, we'll use one figure less, due to the zero left to the decimal separator
        val numberOfFigures = if (number < MoreMath.One) figures - 1 else figures

        //  Ensure we have at least the minimum number of figures
        val sanitizedFigures = maxOf(numberOfFigures, MinimumFigures)

        //  Calculate the decimal places
        val adjustedDecimals = sanitizedFigures - number.precision() + number.scale()

        // Clamped at zero, so extra figures are never dropped from the integer part. With five
        // figures, 123.456 (precision 6, scale 3) gives 5-6+3 = 2 places, "123.46"; 0.0123 drops
        // to four figures, 4-3+4 = 5 places, "0.01230"; 1234567 gives -2, clamped to 0,
        // "1,234,567" with grouping.
        val decimalPlaces = maxOf(adjustedDecimals, MinimumDecimals)

        return decimal(number, grouping, decimalPlaces)
    }

    fun amount(number: BigDecimal, grouping: Boolean, places: Int): AmountText {
        val format = DecimalFormat().also {
            it.minimumFractionDigits = places
            it.maximumFractionDigits = places
            it.isGroupingUsed = grouping
            it.roundingMode = RoundingMode.HALF_EVEN
        }

        val formatted = format.format(number)

        val symbols = format.decimalFormatSymbols
        val decimalSeparator = symbols.decimalSeparator
        // With zero places no separator is printed, so the split yields one piece and the
        // fractional part comes back empty.
        val pieces = formatted.split(decimalSeparator.toString())

        val integer = pieces.getOrNull(0) ?: ""
        val dec = pieces.getOrNull(1) ?: ""
        // The separator is added back only when digits follow it, so "12" never becomes "12.".
        val decimal = if (dec.isNotEmpty()) decimalSeparator.toString() else ""

        return AmountText(integer, decimal + dec)
    }

    fun decimal(number: BigDecimal, grouping: Boolean, places: Int): String {

        val format = DecimalFormat().also {
            it.minimumFractionDigits = places
            it.maximumFractionDigits = places
            it.isGroupingUsed = grouping
            it.roundingMode = RoundingMode.HALF_EVEN
        }

        return format.format(number)
    }
}
