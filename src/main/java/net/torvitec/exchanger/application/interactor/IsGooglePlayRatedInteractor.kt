/*
 * Reports the stored "google.play.rating.actioned" flag, using the constructor's fallback value
 * when none is stored.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.infrastructure.system.repository.BooleanQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class IsGooglePlayRatedInteractor(private val preferencesRepository: PreferencesRepository,
                                  private val fallbackValue: Boolean) {

    /**
     * Built once on first use and reused on every later call.
     */
    private val query by lazy { BooleanQuery("google.play.rating.actioned", fallbackValue) }

    operator fun invoke() = preferencesRepository.findBoolean(query)
}
