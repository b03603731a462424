/*
 * Reads the automatic sync flag from preferences under a fixed key. When nothing is stored, the
 * constructor's fallbackValue is passed as the query default.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.infrastructure.system.repository.BooleanQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class IsAutomaticSyncEnabledInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackValue: Boolean) {

    operator fun invoke() = preferencesRepository.findBoolean(query)

    /**
     * The query is built on the first invoke and then reused. Every call hits the repository
     * again, so the result is not cached.
     */
    private val query by lazy {
        BooleanQuery(key = FLAG_KEY, default = fallbackValue)
    }

    companion object {
        private const val FLAG_KEY = "preference.automatic.sync"
    }
}
