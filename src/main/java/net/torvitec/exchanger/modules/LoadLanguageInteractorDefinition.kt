/*
 * Koin definition for LoadLanguageInteractor that pairs the scope's preferences repository with
 * AppConfig.SettingsConfig.defaultLanguage as fallbackLanguage; parameters are ignored, and the
 * config value is read when Koin first builds this single.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.settings.LoadLanguageInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadLanguageInteractorDefinition : (Scope, ParametersHolder) -> LoadLanguageInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadLanguageInteractor {
        return LoadLanguageInteractor(
            preferencesRepository = scope.get(),
            fallbackLanguage = AppConfig.SettingsConfig.defaultLanguage
        )
    }
}
