/*
 * Registers a Koin module that supplies one shared SaveCustomRateModeInteractor built on
 * PreferencesRepository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.SaveCustomRateModeInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.dsl.module

internal val settingsInteractorsDefinition23 = module {
    single<SaveCustomRateModeInteractor> {
        // Its only dependency is PreferencesRepository, so unlike the invert-mode save it receives
        // no ApplicationStateFlows.
        SaveCustomRateModeInteractor(
            preferencesRepository = get<PreferencesRepository>()
        )
    }
}
