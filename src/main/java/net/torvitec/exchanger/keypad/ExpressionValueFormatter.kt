/*
 * Renders a number with exactly the given count of fraction digits, US symbols and no grouping,
 * rounding half to even: 2.345 with 2 digits gives "2.34".
 */
package net.torvitec.exchanger.keypad

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

object ExpressionValueFormatter {

    fun format(number: BigDecimal, digits: Int): String {
        val formatter = DecimalFormat.getInstance(Locale.US)
        formatter.setMinimumFractionDigits(digits)
        formatter.setMaximumFractionDigits(digits)
        formatter.setGroupingUsed(false)
        formatter.setRoundingMode(RoundingMode.HALF_EVEN)

        return formatter.format(number)
    }
}
