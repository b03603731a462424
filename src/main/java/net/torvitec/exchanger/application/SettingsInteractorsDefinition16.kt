/*
 * Registers a Koin module that supplies a single IsWelcomeDialogShownInteractor built on
 * PreferencesRepository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.IsWelcomeDialogShownInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.dsl.module

internal val settingsInteractorsDefinition16 = module {
    single<IsWelcomeDialogShownInteractor> {
        // The false fallbackValue is fixed at registration, so every caller gets this one instance
        // with the same default.
        IsWelcomeDialogShownInteractor(
            preferencesRepository = get<PreferencesRepository>(),
            fallbackValue = false
        )
    }
}
