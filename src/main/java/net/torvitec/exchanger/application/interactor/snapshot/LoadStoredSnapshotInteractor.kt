/*
 * Restores the persisted prices snapshot from preferences. If the stored timestamp or price set is
 * missing, it falls back to the fallback service's snapshot instead. Prices are read as
 * "CODE:value" strings under the same keys and delimiter that SaveStoredSnapshotInteractor writes.
 * The base is always set to USD, because no base is stored.
 */
package net.torvitec.exchanger.application.interactor.snapshot

import java.time.Instant

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.rate.Price
import net.torvitec.exchanger.domain.entity.rate.PricesSnapshot
import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadStoredSnapshotInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackSnapshotService: FallbackSnapshotService) {

    operator fun invoke(): PricesSnapshot =
        loadSnapshot() ?: fallbackSnapshotService.load().toEntity()

    private fun loadSnapshot(): PricesSnapshot? {
        // Both keys must be present; a missing timestamp or price set makes invoke use the
        // fallback snapshot.
        val timestamp = loadTimestamp() ?: return null
        val prices = preferencesRepository.findStringSet("snapshot.prices") ?: return null

        return PricesSnapshot(
            timestamp = timestamp,
            base = Base,
            prices = prices.mapNotNull { it.toPrice() }
        )
    }

    private fun loadTimestamp(): Instant? =
        preferencesRepository.findInstant("snapshot.timestamp")

    private fun String.toPrice(): Price? {
        // Example: "EUR:0.92" gives EUR and 0.92, while "EUR" or "EUR:1:2" do not split into
        // exactly two parts and give null.
        val captures = split(Delimiter)
        if (captures.size != 2) {
            return null
        }
        val name = captures[0]
        val code = if (name.isEmpty()) {
            null
        } else {
            try {
                // Code.valueOf throws IllegalArgumentException for names that are not Code
                // constants; that is turned into null here.
                Code.valueOf(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: return null
        return Price(code, captures[1].toBigDecimal())
    }

    companion object {
        private val Base = Code.USD
        private const val Delimiter = ":"
    }
}

/** The current rate services' snapshot in the older snapshot type; both hold the same fields. */
internal fun net.torvitec.exchanger.domain.model.rate.PricesSnapshot.toEntity() =
    PricesSnapshot(timestamp, base, prices.map { Price(it.code, it.value) })
