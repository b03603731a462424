/*
 * Renders a BigDecimal with exactly fractionDigits decimals, no grouping and the root locale's '.'
 * separator, rounding half-even, so 2.345 with two digits becomes "2.34".
 */
package net.torvitec.exchanger.expression

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

object ExpressionValueFormatter
{
    fun format(number: BigDecimal, fractionDigits: Int): String
    {
        return DecimalFormat.getInstance(Locale.ROOT).also()
        { format ->
            format.minimumFractionDigits = fractionDigits
            format.maximumFractionDigits = fractionDigits
            format.isGroupingUsed = false
            format.roundingMode = RoundingMode.HALF_EVEN
        }
        .format(number)
    }
}
