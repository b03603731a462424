/*
 * Creates a LoadTimeFormatInteractor for Koin with a scope-resolved preferences repository and a
 * fallback time format read from AppConfig.SettingsConfig.defaultTimeFormat each time the
 * definition is invoked.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.settings.LoadTimeFormatInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadTimeFormatInteractorDefinition : Function2<Scope, ParametersHolder, LoadTimeFormatInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadTimeFormatInteractor(
        preferencesRepository = scope.get(),
        fallbackTimeFormat = AppConfig.SettingsConfig.defaultTimeFormat
    )
}
