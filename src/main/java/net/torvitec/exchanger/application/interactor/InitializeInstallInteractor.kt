/*
 * Stores the current instant under "first.used.timestamp" only when no value exists yet, so
 * repeated calls keep the first recorded time.
 */
package net.torvitec.exchanger.application.interactor

import java.time.Clock

import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class InitializeInstallInteractor(private val clock: Clock,
                                  private val preferencesRepository: PreferencesRepository) {

    operator fun invoke() {
        if (preferencesRepository.findInstant("first.used.timestamp") == null) {
            val now = clock.instant()
            preferencesRepository.saveInstant("first.used.timestamp", now)
        }
    }
}
