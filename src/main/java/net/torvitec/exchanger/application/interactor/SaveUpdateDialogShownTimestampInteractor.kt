/*
 * Saves the instant passed in under the key that LoadUpdateDialogShownTimestampInteractor reads,
 * so the time comes from the caller rather than from a clock here.
 */
package net.torvitec.exchanger.application.interactor

import java.time.Instant

import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class SaveUpdateDialogShownTimestampInteractor(private val preferencesRepository: PreferencesRepository) {

    fun invoke(now: Instant) {
        preferencesRepository.saveInstant(KeyForceUpdateDialogShownTimestamp, now)
    }

    companion object {
        private const val KeyForceUpdateDialogShownTimestamp = "memory.dialog.update"
    }
}
