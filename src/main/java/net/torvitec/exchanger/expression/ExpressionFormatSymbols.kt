/*
 * Holds a locale's grouping and decimal separators as one-character strings read from
 * DecimalFormatSymbols; for Locale.GERMANY these are "." and ",".
 */
package net.torvitec.exchanger.expression

import java.text.DecimalFormatSymbols
import java.util.Locale

data class ExpressionFormatSymbols(val group: String, val decimal: String)
{
    companion object
    {
        fun forLocale(locale: Locale): ExpressionFormatSymbols
        {
            val formatSymbols = DecimalFormatSymbols.getInstance(locale)

            return ExpressionFormatSymbols(
                group = formatSymbols.groupingSeparator.toString(),
                decimal = formatSymbols.decimalSeparator.toString()
            )
        }
    }
}
