/*
 * Reads the tab index stored in preferences for one chooser mode and passes back the nullable Int
 * that the repository reports.
 */
package net.torvitec.exchanger.application.interactor.chooser

import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesKey
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadChooserTabIndexInteractor(private val preferencesRepository: PreferencesRepository) {

    operator fun invoke(chooserMode: ChooserMode): Int? {
        // The key must match the one SaveChooserTabIndexInteractor builds, or saved indexes won't
        // be found.
        val key = PreferencesKey.toChooserTabIndexKey(chooserMode)
        return preferencesRepository.findInt(key)
    }
}
