/*
 * Returns the device's default locale for number display, unless that locale formats zero as
 * something other than "0"; then it returns US English.
 */
package net.torvitec.exchanger.application.interactor.settings

import java.text.NumberFormat
import java.util.Locale

class FindDefaultLocaleInteractor {

    fun invoke(): Locale {
        val defaultLocale: Locale? = Locale.getDefault()
        if (defaultLocale != null && hasStandardZeroNumeral(defaultLocale)) {
            return defaultLocale
        }
        return FallbackLocale
    }

    /**
     * Formats the integer 0 with the locale's NumberFormat. A locale that uses other digits, such
     * as Arabic-Indic ones, fails the check.
     */
    private fun hasStandardZeroNumeral(locale: Locale): Boolean {
        val formatter = NumberFormat.getInstance(locale)
        val formattedZero = formatter.format(ZERO_NUMBER)
        return formattedZero == STANDARD_ZERO_NUMERAL
    }

    companion object {
        private const val STANDARD_ZERO_NUMERAL = "0"
        private const val ZERO_NUMBER = 0
        private val FallbackLocale = Locale.US
    }
}
