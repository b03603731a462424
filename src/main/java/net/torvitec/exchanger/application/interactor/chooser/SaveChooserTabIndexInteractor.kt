/*
 * Stores a tab index for one chooser mode in preferences, under a key that depends on the mode.
 * LoadChooserTabIndexInteractor reads that key back.
 */
package net.torvitec.exchanger.application.interactor.chooser

import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesKey
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class SaveChooserTabIndexInteractor(private val preferencesRepository: PreferencesRepository) {

    operator fun invoke(chooserMode: ChooserMode, index: Int) {
        // Keep this key in step with the loader's key.
        val key = PreferencesKey.toChooserTabIndexKey(chooserMode)
        preferencesRepository.saveInt(key, index)
    }
}
