/*
 * Registers a Koin module that supplies one shared SaveInvertModeInteractor, the only definition
 * among these wired to both ApplicationStateFlows and PreferencesRepository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.SaveInvertModeInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchange.application.state.ApplicationStateFlows
import org.koin.dsl.module

internal val settingsInteractorsDefinition21 = module {
    single<SaveInvertModeInteractor> {
        // Both dependencies must be loaded in Koin before the first lookup, or resolution fails.
        SaveInvertModeInteractor(
            applicationStateFlows = get<ApplicationStateFlows>(),
            preferencesRepository = get<PreferencesRepository>()
        )
    }
}
