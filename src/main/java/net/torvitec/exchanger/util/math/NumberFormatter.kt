/*
 * Turns BigDecimal values into locale-aware text with half-even rounding. significant and price
 * ask findDecimalPlaces how many fraction digits give about minFigures significant digits. amount
 * splits the formatted text at the locale's decimal separator so the whole and fractional parts
 * can be shown apart.
 */
package net.torvitec.exchanger.util.math

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.max

object NumberFormatter {
    private const val MinimumFigures  = 1
    private const val MinimumDecimals = 0

    fun price(number: BigDecimal, locale: Locale, grouping: Boolean, minFigures: Int): String =
            significant(number, locale, grouping, minFigures)

    fun significant(number: BigDecimal, locale: Locale, grouping: Boolean, minFigures: Int): String {
        val decimals = findDecimalPlaces(number, minFigures)
        return decimal(number, locale, grouping, decimals)
    }

    fun decimal(number: BigDecimal, locale: Locale, grouping: Boolean, decimals: Int): String {
        val format = NumberFormat.getInstance(locale)
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        format.isGroupingUsed = grouping
        format.roundingMode = RoundingMode.HALF_EVEN
        return format.format(number)
    }

    fun amount(number: BigDecimal, locale: Locale, grouping: Boolean, decimals: Int): Pair<String, String> {
        val format = NumberFormat.getInstance(locale)
        val symbol = DecimalFormatSymbols.getInstance(locale)
        val delimiters = arrayOf(symbol.decimalSeparator.toString())

        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        format.isGroupingUsed = grouping
        format.roundingMode = RoundingMode.HALF_EVEN

        val text = format.format(number)
        // With US rules and 2 decimals, 1234.5 formats as "1,234.50" and yields ("1,234", ".50").
        // With 0 decimals there is no right part, so no separator is added.
        val parts = text.split(*delimiters)
        val left = parts.getOrNull(0) ?: ""
        val right = parts.getOrNull(1) ?: ""

        return Pair(left, if (right.isNotEmpty()) "${symbol.decimalSeparator}$right" else "")
    }

    /**
     * Decimals equal figures minus precision plus scale. For 123.45 with 4 figures, that is 4-5+2
     * = 1 decimal. Below one, a figure is dropped, so 0.00123 with 4 figures gives 3-3+5 = 5
     * decimals. Trailing zeros from the 16-digit scale raise precision and scale equally and
     * cancel out.
     */
    fun findDecimalPlaces(number: BigDecimal, minFigures: Int): Int {
        val figures = if (number < MoreMath.One) minFigures - 1 else minFigures
        val decimalsFromIntegralDigits = max(figures, MinimumFigures) - number.precision()
        val decimals = decimalsFromIntegralDigits + number.scale()

        // Numbers with more integral digits than figures would give a negative count, so the
        // result is clamped to zero.
        return max(decimals, MinimumDecimals)
    }
}
