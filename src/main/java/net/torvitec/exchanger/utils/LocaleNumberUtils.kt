/*
 * Translates the grouping and decimal separator characters of a number string between root-locale
 * form and a given locale's form, leaving all other characters as they are.
 */
package net.torvitec.exchanger.utils

import java.text.DecimalFormatSymbols
import java.util.Locale

object LocaleNumberUtils {
    /**
     * Root symbols are resolved once, on first use, and shared by both directions.
     */
    private val rootSymbols: DecimalFormatSymbols by lazy {
        DecimalFormatSymbols.getInstance(Locale.ROOT)
    }

    // Converts separators from the root locale to the given locale.
    fun localize(number: String, locale: Locale): String {
        val symbols = DecimalFormatSymbols.getInstance(locale)
        // Each character is mapped on its own, so separators that swap roles, e.g. root "1,234.5"
        // to German "1.234,5", are never remapped twice.
        return number.map {
            when (it) {
                rootSymbols.groupingSeparator -> symbols.groupingSeparator
                rootSymbols.decimalSeparator -> symbols.decimalSeparator
                else -> it
            }
        }.joinToString(separator = String())
    }

    // Converts separators from the given locale back to the root locale.
    fun delocalize(number: String, locale: Locale): String {
        val symbols = DecimalFormatSymbols.getInstance(locale)
        return number.map {
            when (it) {
                symbols.groupingSeparator -> rootSymbols.groupingSeparator
                symbols.decimalSeparator -> rootSymbols.decimalSeparator
                else -> it
            }
        }.joinToString(separator = String())
    }
}
