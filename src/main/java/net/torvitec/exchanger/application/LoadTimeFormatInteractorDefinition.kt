/*
 * Builds a LoadTimeFormatInteractor for Koin by resolving the preferences repository from the
 * scope and passing it with the default time format from AppConfig.SettingsConfig.
 */
package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.settings.LoadTimeFormatInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadTimeFormatInteractorDefinition : Function2<Scope, ParametersHolder, LoadTimeFormatInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): LoadTimeFormatInteractor {
        // The lookup uses the infrastructure system package's PreferencesRepository, the same type
        // the language definition asks for, not the application repository type used for
        // favorites.
        val preferencesRepository = scope.get<PreferencesRepository>()
        val defaultTimeFormat = AppConfig.SettingsConfig.defaultTimeFormat
        return LoadTimeFormatInteractor(preferencesRepository, defaultTimeFormat)
    }
}
