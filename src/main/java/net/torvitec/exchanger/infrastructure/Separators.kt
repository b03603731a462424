package net.torvitec.exchanger.infrastructure

import java.text.DecimalFormatSymbols

/**
 * The default locale is read on each call, so a locale change shows up on the next call.
 */
object Separators {

    fun grouping(): String =
            DecimalFormatSymbols.getInstance().groupingSeparator.toString()

    fun decimal(): String =
            DecimalFormatSymbols.getInstance().decimalSeparator.toString()

    /**
     * The text without the locale's grouping separators.
     */
    fun degroup(text: String): String =
            text.replace(grouping(), "")

    /**
     * The locale's decimal separator replaced by a point, as BigDecimal reads it.
     */
    fun delocalise(text: String): String =
            text.replace(decimal(), ".")
}
