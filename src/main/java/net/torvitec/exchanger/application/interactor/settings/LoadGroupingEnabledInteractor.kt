/*
 * Reads the grouping setting as a boolean from the preferences repository, passing the
 * constructor's fallback value as the query default.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchanger.application.repository.BooleanQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository

class LoadGroupingEnabledInteractor(private val preferencesRepository: PreferencesRepository,
                                    private val fallbackGroupingEnabled: Boolean) {

    /**
     * Built once, on first invoke, then reused.
     */
    private val query by lazy { BooleanQuery("preference.grouping", fallbackGroupingEnabled) }

    fun invoke(): Boolean = preferencesRepository.findBoolean(query)
}
