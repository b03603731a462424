/*
 * Persists a rates snapshot in key-value storage as a timestamp plus a set of "code:value"
 * strings, and rebuilds it on load. loadSnapshot needs both keys and otherwise returns null; the
 * CurrencyRegistry maps stored code names back to codes.
 */
package net.torvitec.exchanger.infrastructure.snapshot

import java.math.BigDecimal

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.snapshot.CurrentRatesSnapshot
import net.torvitec.exchanger.application.snapshot.RatesSnapshot
import net.torvitec.exchanger.infrastructure.CurrencyRegistry

import org.joda.time.Instant

class PreferencesSnapshotStorage(val storage: Storage, val currencyRegistry: CurrencyRegistry) {

    fun loadTimestamp(): Instant? = storage.findInstant(KeyTimestamp)

    fun loadSnapshot(): RatesSnapshot? {
        val timestamp = loadTimestamp() ?: return null
        val prices = storage.findStringSet(KeyPrices) ?: return null
        // Tokens that cannot be parsed are dropped rather than failing the load, so a loaded
        // snapshot may hold fewer rates than were saved.
        return CurrentRatesSnapshot(timestamp, prices.mapNotNull { toPrice(it) })
    }

    fun saveSnapshot(snapshot: RatesSnapshot) {
        // The set keeps no order, and equal tokens collapse into one.
        val prices = snapshot.rates.map { toToken(it) }.toSet()

        storage.saveInstant(KeyTimestamp, snapshot.timestamp)
        storage.saveStringSet(KeyPrices, prices)
    }

    private fun toPrice(token: String): Rate? {
        val content = token.split(Delimiter)
        if (content.size != 2) return null

        val code = currencyRegistry.findCode(content[0])
        // Only the quote is stored, so every loaded rate gets USD as its base.
        return if (code != null) Rate(Code.USD, code, BigDecimal(content[1])) else null
    }

    /**
     * A quote named ABC at 0.92 becomes "ABC:0.92". toPlainString keeps forms such as 1E+2 out of
     * the token.
     */
    private fun toToken(rate: Rate): String = rate.quote.name + Delimiter + rate.value.toPlainString()

    companion object {
        private const val Delimiter = ":"
        private const val KeyPrices = "snapshot.prices"
        private const val KeyTimestamp = "snapshot.timestamp"
    }
}
