/*
 * Builds a LoadGroupingEnabledInteractor for Koin from the preferences repository found in the
 * calling scope and a fixed second argument.
 */
package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.settings.LoadGroupingEnabledInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadGroupingEnabledInteractorDefinition : Function2<Scope, ParametersHolder, LoadGroupingEnabledInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): LoadGroupingEnabledInteractor {
        val preferencesRepository = scope.get<PreferencesRepository>()
        // The second argument is the literal true, not a value from AppConfig as in the favorites,
        // language and time format definitions.
        return LoadGroupingEnabledInteractor(preferencesRepository, true)
    }
}
