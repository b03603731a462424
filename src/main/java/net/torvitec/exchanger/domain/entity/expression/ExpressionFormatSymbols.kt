/*
 * Carries a locale's grouping and decimal separators as strings, read from DecimalFormatSymbols,
 * so ExpressionToken.formatNumber can write them in place of the raw '.' and an ungrouped integer
 * part.
 */
package net.torvitec.exchanger.domain.entity.expression

import java.text.DecimalFormatSymbols
import java.util.Locale

data class ExpressionFormatSymbols(
    val group: String,
    val decimal: String
) {

    companion object {

        fun forLocale(locale: Locale): ExpressionFormatSymbols {
            val formatSymbols = DecimalFormatSymbols.getInstance(locale)
            return ExpressionFormatSymbols(group = formatSymbols.groupingSeparator.toString(), decimal = formatSymbols.decimalSeparator.toString())
        }
    }
}
