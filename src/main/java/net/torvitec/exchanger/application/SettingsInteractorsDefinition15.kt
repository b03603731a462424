/*
 * Registers a Koin module that supplies one shared IsGooglePlayRatedInteractor built on
 * PreferencesRepository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.IsGooglePlayRatedInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.dsl.module

internal val settingsInteractorsDefinition15 = module {
    single<IsGooglePlayRatedInteractor> {
        // Built with a false fallback, the same as the welcome-dialog check.
        IsGooglePlayRatedInteractor(
            preferencesRepository = get<PreferencesRepository>(),
            fallbackValue = false
        )
    }
}
