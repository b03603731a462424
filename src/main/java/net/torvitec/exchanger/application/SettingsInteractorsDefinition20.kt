/*
 * Registers a Koin module that supplies one shared LoadInvertModeInteractor built on
 * PreferencesRepository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.LoadInvertModeInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.dsl.module

internal val settingsInteractorsDefinition20 = module {
    single<LoadInvertModeInteractor> {
        // Unlike its save counterpart, it takes no ApplicationStateFlows.
        LoadInvertModeInteractor(
            preferencesRepository = get<PreferencesRepository>()
        )
    }
}
