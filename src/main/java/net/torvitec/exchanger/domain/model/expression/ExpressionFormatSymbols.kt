/*
 * Pairs the grouping and decimal separator strings that ExpressionToken uses to display numbers;
 * forLocale reads both from the JDK DecimalFormatSymbols for the given locale.
 */
package net.torvitec.exchanger.domain.model.expression

import java.text.DecimalFormatSymbols
import java.util.Locale

data class ExpressionFormatSymbols(val group: String, val decimal: String) {

    companion object {
        fun forLocale(locale: Locale): ExpressionFormatSymbols {
            val symbols = DecimalFormatSymbols.getInstance(locale)
            return ExpressionFormatSymbols(
                group = symbols.groupingSeparator.toString(),
                decimal = symbols.decimalSeparator.toString(),
            )
        }
    }
}
