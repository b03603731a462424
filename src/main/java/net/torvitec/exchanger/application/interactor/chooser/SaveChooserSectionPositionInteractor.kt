/*
 * Stores a position for one chooser section in preferences, under a key that depends on the
 * section. LoadChooserSectionPositionInteractor reads that key back.
 */
package net.torvitec.exchanger.application.interactor.chooser

import net.torvitec.exchanger.domain.entity.chooser.ChooserSection
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesKey
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class SaveChooserSectionPositionInteractor(private val preferencesRepository: PreferencesRepository) {

    operator fun invoke(section: ChooserSection, position: Int) {
        // This uses the same key builder as the loader, so changing it here alone would make saved
        // positions unreadable.
        val key = PreferencesKey.toChooserSectionPositionKey(section)
        preferencesRepository.saveInt(key, position)
    }
}
