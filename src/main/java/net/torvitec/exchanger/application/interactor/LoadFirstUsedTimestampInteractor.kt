/*
 * Returns the first-use instant stored under "first.used.timestamp", or the caller's fallback when
 * none is stored.
 */
package net.torvitec.exchanger.application.interactor

import java.time.Instant

import net.torvitec.exchanger.infrastructure.system.repository.InstantQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadFirstUsedTimestampInteractor(private val preferencesRepository: PreferencesRepository) {

    operator fun invoke(fallbackValue: Instant): Instant {
        val query = InstantQuery("first.used.timestamp", fallbackValue)
        return preferencesRepository.findInstant(query)
    }
}
