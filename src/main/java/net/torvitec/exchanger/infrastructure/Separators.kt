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
}
