/*
 * Koin definition that wraps the preferences repository from the scope in the custom rate loading
 * interactor, the read counterpart of the custom rate save definition.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.LoadCustomRateInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadCustomRateDefinition : Function2<Scope, ParametersHolder, LoadCustomRateInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadCustomRateInteractor =
        LoadCustomRateInteractor(scope.get<PreferencesRepository>())
}
