/*
 * Persists a prices snapshot to preferences as a timestamp plus a set of "CODE:value" strings, the
 * format LoadStoredSnapshotInteractor reads back; the base code is not stored.
 */
package net.torvitec.exchanger.application.interactor.snapshot

import net.torvitec.exchanger.domain.entity.rate.Price
import net.torvitec.exchanger.domain.entity.rate.PricesSnapshot
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class SaveStoredSnapshotInteractor(val preferencesRepository: PreferencesRepository) {

    operator fun invoke(snapshot: PricesSnapshot) {
        val prices = snapshot.prices.map { it.toToken() }.toSet()
        preferencesRepository.saveInstant("snapshot.timestamp", snapshot.timestamp)
        preferencesRepository.saveStringSet("snapshot.prices", prices)
    }

    /**
     * toPlainString avoids exponent form, so 1E+2 is written as "100".
     */
    private fun Price.toToken() = "${code.name}$Delimiter${value.toPlainString()}"

    companion object {
        private const val Delimiter = ":"
    }
}
