/*
 * Persists the chosen chooser order under the key that LoadChooserOrderInteractor reads, so
 * renaming either key breaks the round trip.
 */
package net.torvitec.exchanger.application.interactor.chooser

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.chooser.ChooserOrder

class SaveChooserOrderInteractor(private val preferencesRepository: PreferencesRepository) {

    operator fun invoke(chooserOrder: ChooserOrder) {
        preferencesRepository.saveEnum("memory.chooser.ordering", chooserOrder)
    }
}
