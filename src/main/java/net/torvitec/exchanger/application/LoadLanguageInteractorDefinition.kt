/*
 * Builds a LoadLanguageInteractor for Koin from the scope's preferences repository and the default
 * language held in AppConfig.SettingsConfig.
 */
package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.settings.LoadLanguageInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadLanguageInteractorDefinition : Function2<Scope, ParametersHolder, LoadLanguageInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): LoadLanguageInteractor {
        // Koin resolves by the imported type, here the PreferencesRepository from the
        // infrastructure system package, and throws if the scope has no definition for it.
        val preferencesRepository = scope.get<PreferencesRepository>()
        val defaultLanguage = AppConfig.SettingsConfig.defaultLanguage
        return LoadLanguageInteractor(preferencesRepository, defaultLanguage)
    }
}
