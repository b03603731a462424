/*
 * Koin definition for the custom rate mode saver. It is built on the preferences repository
 * resolved from the scope, the same dependency type that the mode load definition uses.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.SaveCustomRateModeInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveCustomRateModeDefinition : Function2<Scope, ParametersHolder, SaveCustomRateModeInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveCustomRateModeInteractor =
        SaveCustomRateModeInteractor(scope.get<PreferencesRepository>())
}
