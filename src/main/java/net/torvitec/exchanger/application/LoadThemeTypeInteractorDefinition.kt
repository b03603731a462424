/*
 * Supplies Koin with a LoadThemeTypeInteractor built from the scope's PreferencesRepository and
 * the configured default theme type; the parameters holder is never read.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.settings.LoadThemeTypeInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoadThemeTypeInteractorDefinition : (Scope, ParametersHolder) -> LoadThemeTypeInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadThemeTypeInteractor {
        // Resolved on each invocation, so the interactor gets whatever PreferencesRepository the
        // scope currently provides.
        val preferencesRepository = scope.get<PreferencesRepository>()
        return LoadThemeTypeInteractor(preferencesRepository, AppConfig.SettingsConfig.defaultThemeType)
    }
}
