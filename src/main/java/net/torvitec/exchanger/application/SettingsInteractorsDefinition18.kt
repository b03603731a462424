/*
 * Registers a Koin module that supplies one shared SaveWelcomeDialogShownInteractor built on
 * PreferencesRepository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.SaveWelcomeDialogShownInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.dsl.module

internal val settingsInteractorsDefinition18 = module {
    single<SaveWelcomeDialogShownInteractor> {
        // Its only dependency is PreferencesRepository, and Koin throws at first lookup if no
        // definition for it is loaded.
        SaveWelcomeDialogShownInteractor(
            preferencesRepository = get<PreferencesRepository>()
        )
    }
}
