/*
 * Lookup contract for currencies: finds them by name or Code, lists all of them or one category
 * (obsolete, crypto, units of account, commodities), and always returns a non-null fallback
 * currency.
 */
package net.torvitec.exchanger.infrastructure

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.domain.Currency

interface CurrencyRegistry {

    fun findByCode(name: String): Currency?
    fun findByCode(code: Code): Currency?

    fun findCode(name: String): Code?

    fun findByCodes(codes: List<Code>): List<Currency>

    fun getAll(): List<Currency>

    fun getCurrencies(): List<Currency>
    fun getObsolete(): List<Currency>
    fun getCryptocurrencies(): List<Currency>
    fun getUnitsOfAccount(): List<Currency>
    fun getCommodities(): List<Currency>

    fun getFallback(): Currency
}
