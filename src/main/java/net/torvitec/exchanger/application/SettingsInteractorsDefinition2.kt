/*
 * Registers a Koin module that supplies one shared LoadLanguageInteractor built on
 * PreferencesRepository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.settings.LoadLanguageInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.dsl.module

internal val settingsInteractorsDefinition2 = module {
    single<LoadLanguageInteractor> {
        // fallbackLanguage is read from AppConfig.SettingsConfig.defaultLanguage when the
        // singleton is first built, so changing that config value changes this default.
        LoadLanguageInteractor(
            preferencesRepository = get<PreferencesRepository>(),
            fallbackLanguage = AppConfig.SettingsConfig.defaultLanguage
        )
    }
}
