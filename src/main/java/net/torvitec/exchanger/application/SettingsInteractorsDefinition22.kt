/*
 * Registers a Koin module that supplies one shared LoadCustomRateModeInteractor built on
 * PreferencesRepository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.LoadCustomRateModeInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.dsl.module

internal val settingsInteractorsDefinition22 = module {
    // It is created lazily on first request, and unlike the sync and flag checks it is passed no
    // fallback argument.
    single<LoadCustomRateModeInteractor> {
        LoadCustomRateModeInteractor(
            preferencesRepository = get<PreferencesRepository>()
        )
    }
}
