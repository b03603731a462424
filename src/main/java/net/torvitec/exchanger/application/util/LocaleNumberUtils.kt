/*
 * Converts number strings character by character between a given locale's grouping and decimal
 * separators and the Locale.ROOT ones.
 */
package net.torvitec.exchanger.application.util

import java.text.DecimalFormatSymbols
import java.util.Locale

object LocaleNumberUtils {

    // Locale-neutral symbols used as the canonical number format
    private val rootSymbols by lazy { DecimalFormatSymbols.getInstance(Locale.ROOT) }

    /**
     * The input must use the locale's own separators; with German symbols, for example, "1.234,5"
     * becomes "1,234.5". Every character other than the two separators passes through unchanged.
     */
    fun delocalize(number: String, locale: Locale): String {
        val symbols = DecimalFormatSymbols.getInstance(locale)

        // Grouping is tested first, so a character equal to both separators maps to the root
        // grouping separator.
        fun handleChar(char: Char) = when (char) {
            symbols.groupingSeparator -> rootSymbols.groupingSeparator
            symbols.decimalSeparator -> rootSymbols.decimalSeparator
            else -> char
        }

        return number.map(::handleChar).joinToString("")
    }

    /**
     * Inverse of delocalize: for German, "1,234.5" becomes "1.234,5", again checking grouping
     * before decimal.
     */
    fun localize(number: String, locale: Locale): String {
        val symbols = DecimalFormatSymbols.getInstance(locale)

        fun handleChar(char: Char) = when (char) {
            rootSymbols.groupingSeparator -> symbols.groupingSeparator
            rootSymbols.decimalSeparator -> symbols.decimalSeparator
            else -> char
        }

        return number.map(::handleChar).joinToString("")
    }

}
