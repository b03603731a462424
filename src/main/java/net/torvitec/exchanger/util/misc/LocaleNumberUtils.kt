/*
 * Converts numeric text between root-locale separators and a given locale's separators, swapping
 * characters one at a time. Every other character passes through unchanged.
 */
package net.torvitec.exchanger.util.misc

import java.text.DecimalFormatSymbols
import java.util.Locale

object LocaleNumberUtils {
    /**
     * Lazy, so the root symbols are built once on first use and then shared by both methods.
     */
    private val rootSymbols by lazy { DecimalFormatSymbols.getInstance(Locale.ROOT) }

    fun localize(original: String, locale: Locale): String {
        val translated = DecimalFormatSymbols.getInstance(locale)

        return original.map { ch ->
            when (ch) {
                rootSymbols.groupingSeparator -> translated.groupingSeparator
                rootSymbols.decimalSeparator  -> translated.decimalSeparator
                else                          -> ch
            }
        }.joinToString(separator = "")
    }

    fun delocalize(original: String, locale: Locale): String {
        val translated = DecimalFormatSymbols.getInstance(locale)

        // Each character is mapped on its own, so a German "1.234,5" becomes "1,234.5" instead of
        // having its separators confused.
        return original.map { ch ->
            when (ch) {
                translated.groupingSeparator -> rootSymbols.groupingSeparator
                translated.decimalSeparator  -> rootSymbols.decimalSeparator
                else                         -> ch
            }
        }.joinToString(separator = "")
    }
}
