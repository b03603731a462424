/*
 * Stores the first-open timestamp once, only when none is saved yet, carrying over the legacy
 * "first.used.timestamp" preference if it exists or else the clock's current instant.
 */
package net.torvitec.exchanger.application.interactor

import java.time.Clock

import kotlinx.coroutines.flow.first

import net.torvitec.exchanger.infrastructure.system.datastore.UserDataStore
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class SetupUserDataStoreInteractor(private val clock: Clock,
                                   private val userDataStore: UserDataStore,
                                   private val preferencesRepository: PreferencesRepository) {

    suspend operator fun invoke() {
        if (userDataStore.getFirstOpenTimestamp().first() == null) {
            val timestamp = preferencesRepository.findInstant("first.used.timestamp")
                ?: clock.instant()

            userDataStore.saveFirstOpenTimestamp(timestamp)

            // The legacy key is removed only after the new store holds the timestamp.
            preferencesRepository.remove("first.used.timestamp")
        }
    }
}
