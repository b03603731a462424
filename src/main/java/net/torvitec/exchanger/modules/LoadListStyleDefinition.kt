/*
 * Koin definition that builds the list style loader from the preferences repository and the
 * default list style taken from the settings section of the application configuration.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.settings.LoadListStyleInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadListStyleDefinition : Function2<Scope, ParametersHolder, LoadListStyleInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadListStyleInteractor {
        // The repository is resolved from the scope, while the default bypasses the container and
        // is read straight from configuration.
        return LoadListStyleInteractor(
            scope.get<PreferencesRepository>(),
            AppConfig.SettingsConfig.defaultListStyle
        )
    }
}
