/*
 * Reads the instant stored under the key that SaveUpdateDialogShownTimestampInteractor writes. The
 * caller's fallbackValue is the query default.
 */
package net.torvitec.exchanger.application.interactor

import java.time.Instant

import net.torvitec.exchanger.infrastructure.system.repository.InstantQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadUpdateDialogShownTimestampInteractor(private val preferencesRepository: PreferencesRepository) {

    fun invoke(fallbackValue: Instant): Instant {
        // A fresh query is built on each call because the fallback comes in as an argument.
        val query = InstantQuery(key = KeyForceUpdateDialogShownTimestamp, default = fallbackValue)

        return preferencesRepository.findInstant(query)
    }

    companion object {
        private const val KeyForceUpdateDialogShownTimestamp = "memory.dialog.update"
    }
}
