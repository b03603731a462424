/*
 * Koin definition for LoadThemeTypeInteractor, giving it the scope's preferences repository and
 * AppConfig.SettingsConfig.defaultThemeType as fallbackThemeType; the config value is read once,
 * when Koin first builds this single.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.settings.LoadThemeTypeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadThemeTypeInteractorDefinition : (Scope, ParametersHolder) -> LoadThemeTypeInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadThemeTypeInteractor {
        return LoadThemeTypeInteractor(
            preferencesRepository = scope.get(),
            fallbackThemeType = AppConfig.SettingsConfig.defaultThemeType
        )
    }
}
