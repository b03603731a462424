/*
 * Reads the last saved entitlement flag from preferences under the key that
 * SaveLastKnownEntitlementStatusInteractor writes. The constructor's fallbackValue is passed as
 * the query default.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.infrastructure.system.repository.BooleanQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadLastKnownEntitlementStatusInteractor(
    private val preferencesRepository: PreferencesRepository,
    private val fallbackValue: Boolean,
) {

    /**
     * Built once, on first use, from the fixed key and fallback.
     */
    private val query by lazy {
        BooleanQuery(key = KeyStatus, default = fallbackValue)
    }

    fun invoke(): Boolean {
        return preferencesRepository.findBoolean(query)
    }

    companion object {
        private const val KeyStatus = "last.known.status"
    }
}
