/*
 * Reads the position stored in preferences for one chooser section and passes back the nullable
 * Int that the repository reports.
 */
package net.torvitec.exchanger.application.interactor.chooser

import net.torvitec.exchanger.domain.entity.chooser.ChooserSection
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesKey
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class LoadChooserSectionPositionInteractor(private val preferencesRepository: PreferencesRepository) {

    operator fun invoke(section: ChooserSection): Int? {
        // The key must match the one SaveChooserSectionPositionInteractor builds, or saved
        // positions won't be found.
        val key = PreferencesKey.toChooserSectionPositionKey(section)
        return preferencesRepository.findInt(key)
    }
}
