/*
 * Persists the chosen chooser view mode under the key that LoadChooserViewModeInteractor reads, so
 * the two key strings must stay identical.
 */
package net.torvitec.exchanger.application.interactor.chooser

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.chooser.ChooserViewMode

class SaveChooserViewModeInteractor(private val preferencesRepository: PreferencesRepository) {

    operator fun invoke(chooserViewMode: ChooserViewMode) {
        preferencesRepository.saveEnum("memory.chooser.view.mode", chooserViewMode)
    }
}
