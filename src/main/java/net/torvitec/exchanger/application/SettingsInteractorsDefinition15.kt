package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.IsGooglePlayRatedInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import org.koin.dsl.module

internal val settingsInteractorsDefinition15 = module {
    single<IsGooglePlayRatedInteractor> {
        // Passes false as the default, like the welcome flag and unlike automatic sync.
        IsGooglePlayRatedInteractor(
            repository = get<PreferencesRepository>(),
            default = false
        )
    }
}
