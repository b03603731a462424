/*
 * Registers a Koin module that supplies one shared SaveGooglePlayRatedInteractor built on
 * PreferencesRepository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.SaveGooglePlayRatedInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.dsl.module

internal val settingsInteractorsDefinition17 = module {
    // As a singleton, every injection site receives the same instance once it has been created.
    single<SaveGooglePlayRatedInteractor> {
        SaveGooglePlayRatedInteractor(
            preferencesRepository = get<PreferencesRepository>()
        )
    }
}
