/*
 * Koin definition that wraps the preferences repository from the scope in the custom rate saving
 * interactor, the write counterpart of the custom rate load definition.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.SaveCustomRateInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveCustomRateDefinition : Function2<Scope, ParametersHolder, SaveCustomRateInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveCustomRateInteractor =
        SaveCustomRateInteractor(scope.get<PreferencesRepository>())
}
