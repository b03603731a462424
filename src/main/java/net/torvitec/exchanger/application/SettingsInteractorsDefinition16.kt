package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.IsWelcomeDialogShownInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import org.koin.dsl.module

internal val settingsInteractorsDefinition16 = module {
    single<IsWelcomeDialogShownInteractor> {
        // Default is false; SaveWelcomeDialogShownInteractor resolves the same
        // PreferencesRepository type from the container.
        IsWelcomeDialogShownInteractor(
            repository = get<PreferencesRepository>(),
            default = false
        )
    }
}
