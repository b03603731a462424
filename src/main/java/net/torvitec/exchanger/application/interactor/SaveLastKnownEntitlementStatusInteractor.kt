/*
 * Stores the entitlement flag as a boolean preference under the key that
 * LoadLastKnownEntitlementStatusInteractor reads.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class SaveLastKnownEntitlementStatusInteractor(private val preferencesRepository: PreferencesRepository) {

    fun invoke(status: Boolean) {
        preferencesRepository.saveBoolean(KeyStatus, status)
    }

    companion object {
        private const val KeyStatus = "last.known.status"
    }
}
