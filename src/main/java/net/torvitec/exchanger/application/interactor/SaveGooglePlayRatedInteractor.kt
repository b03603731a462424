/*
 * Stores the caller's flag as a boolean preference under the fixed Google Play rating key.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class SaveGooglePlayRatedInteractor(private val preferencesRepository: PreferencesRepository) {

    fun invoke(actioned: Boolean) {
        preferencesRepository.saveBoolean(KeyGooglePlayRatingActioned, actioned)
    }

    companion object {
        private const val KeyGooglePlayRatingActioned = "google.play.rating.actioned"
    }
}
