/*
 * Asks java.util.Currency for the code's fraction digits and falls back where it cannot answer.
 */
package net.torvitec.exchanger.application.repository

import java.util.Currency

import net.torvitec.exchanger.domain.model.code.Code

/**
 * How many decimal places an amount in a code shows: the ISO 4217 minor unit of the currency,
 * or the fallback for codes that ISO gives none (cryptocurrencies, commodities, units of account).
 */
object DecimalPlacesRepository {

    private const val FALLBACK_DECIMAL_PLACES = 2

    fun findDecimalPlacesOrFallback(code: Code, fallback: Int = FALLBACK_DECIMAL_PLACES): Int {
        // getInstance throws for a name ISO 4217 lacks, and pseudo-currencies such as XAU report
        // -1; both give the fallback, while JPY gives 0 and USD gives 2.
        val digits = runCatching { Currency.getInstance(code.name).defaultFractionDigits }.getOrNull()
        return if (digits == null || digits < 0) fallback else digits
    }
}
