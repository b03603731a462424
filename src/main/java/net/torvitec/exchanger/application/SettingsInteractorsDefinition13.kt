/*
 * Registers a Koin module that supplies a single IsAutomaticSyncEnabledInteractor built on
 * PreferencesRepository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.settings.IsAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.dsl.module

internal val settingsInteractorsDefinition13 = module {
    single<IsAutomaticSyncEnabledInteractor> {
        // The fallback is fixed at true here, while the Google Play rated and welcome-dialog
        // checks are registered with false.
        IsAutomaticSyncEnabledInteractor(
            preferencesRepository = get<PreferencesRepository>(),
            fallbackValue = true
        )
    }
}
