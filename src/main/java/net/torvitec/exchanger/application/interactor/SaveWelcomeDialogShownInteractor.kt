/*
 * Stores the caller's shown flag as a boolean preference under the fixed welcome dialog key.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class SaveWelcomeDialogShownInteractor(private val preferencesRepository: PreferencesRepository) {

    fun invoke(shown: Boolean) {
        return preferencesRepository.saveBoolean(KeyWelcomeDialog, shown)
    }

    companion object {
        private const val KeyWelcomeDialog = "initial.welcome.dialog"
    }
}
