/*
 * Formats BigDecimal values as locale-aware text with a fixed number of fraction digits, rounding
 * HALF_EVEN. price and significant first turn a wanted number of significant figures into decimal
 * places through findDecimalPlaces, then pass the work to decimal. amount formats in the same way
 * but splits the result at the locale's decimal separator into integer text and fraction text.
 */
package net.torvitec.exchanger.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.max

import net.torvitec.exchanger.domain.AmountText

object NumberFormatter {

    fun price(number: BigDecimal, locale: Locale, groupingUsed: Boolean, figures: Int): String {
        return significant(number, locale, groupingUsed, figures)
    }

    fun significant(number: BigDecimal, locale: Locale, groupingUsed: Boolean, figures: Int): String {
        val decimals = findDecimalPlaces(number, figures)
        return decimal(number, locale, groupingUsed, decimals)
    }

    /**
     * precision minus scale is the number of digits left of the point, so the decimals are the
     * figures minus those integer digits, and numbers below one get one figure fewer. For example,
     * 123.45 with 5 figures gives 5-5+2 = 2 places, and 0.0123 with 5 figures gives 4-3+4 = 5
     * places, showing 0.01230. The result never drops below zero.
     */
    fun findDecimalPlaces(number: BigDecimal, figures: Int): Int {
        val significant = if (number < MoreMath.one)
            max(MinimumFigures, figures - 1)
        else
            max(MinimumFigures, figures)

        val decimals = significant - number.precision() + number.scale()
        return max(MinimumDecimals, decimals)
    }

    fun amount(number: BigDecimal, locale: Locale, groupingUsed: Boolean, decimals: Int): AmountText {
        val formatter = DecimalFormat.getInstance(locale)
        val symbols = DecimalFormatSymbols.getInstance(locale)

        formatter.minimumFractionDigits = decimals
        formatter.maximumFractionDigits = decimals
        formatter.isGroupingUsed = groupingUsed
        formatter.roundingMode = RoundingMode.HALF_EVEN
        val value = formatter.format(number)

        // With zero decimals there is no separator in the text, so the fraction stays empty. The
        // separator is added back only when digits follow it.
        val parts = value.split(symbols.decimalSeparator.toString())
        val integer = parts.getOrNull(0) ?: ""
        val fractional = parts.getOrNull(1) ?: ""

        val fraction = if (fractional.isNotEmpty()) "${symbols.decimalSeparator}$fractional" else ""

        return AmountText(natural = integer, decimal = fraction)
    }

    fun decimal(number: BigDecimal, locale: Locale, groupingUsed: Boolean, decimals: Int): String {
        val formatter = DecimalFormat.getInstance(locale)

        // Setting minimum and maximum to the same count pads trailing zeros and rounds away extra
        // digits. For example, 2.345 with 2 decimals gives 2.34 under HALF_EVEN.
        formatter.minimumFractionDigits = decimals
        formatter.maximumFractionDigits = decimals
        formatter.isGroupingUsed = groupingUsed
        formatter.roundingMode = RoundingMode.HALF_EVEN
        return formatter.format(number)
    }

    private const val MinimumFigures = 1

    private const val MinimumDecimals = 0
}
