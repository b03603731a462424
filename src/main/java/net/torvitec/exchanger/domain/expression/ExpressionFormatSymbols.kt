/*
 * Holds a locale's grouping and decimal separators as one-character strings, read from
 * DecimalFormatSymbols by forLocale; Locale.GERMANY gives "." and ",".
 */
package net.torvitec.exchanger.domain.expression

import java.text.DecimalFormatSymbols
import java.util.Locale

data class ExpressionFormatSymbols(val group: String, val decimal: String) {

    companion object {

        fun forLocale(locale: Locale): ExpressionFormatSymbols {
            val symbols = DecimalFormatSymbols.getInstance(locale)

            return ExpressionFormatSymbols(
                    symbols.groupingSeparator.toString(),
                    symbols.decimalSeparator.toString())
        }
    }
}
