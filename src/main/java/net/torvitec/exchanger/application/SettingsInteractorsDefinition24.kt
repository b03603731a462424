/*
 * Registers a Koin module that supplies one shared LoadCustomRateInteractor built on
 * PreferencesRepository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.LoadCustomRateInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.dsl.module

internal val settingsInteractorsDefinition24 = module {
    single<LoadCustomRateInteractor> {
        // Koin resolves this on first request and reuses it, and that request fails if
        // PreferencesRepository is not registered.
        LoadCustomRateInteractor(
            preferencesRepository = get<PreferencesRepository>()
        )
    }
}
