/*
 * Saves the given InitialScreen value through the repository's enum save, under one fixed key that
 * a later read of the same key can use.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.domain.entity.InitialScreen
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class SaveInitialScreenInteractor(private val preferencesRepository: PreferencesRepository) {

    fun invoke(screen: InitialScreen) {
        preferencesRepository.saveEnum(KeyInitialScreen, screen)
    }

    companion object {
        private const val KeyInitialScreen = "memory.screen"
    }
}
