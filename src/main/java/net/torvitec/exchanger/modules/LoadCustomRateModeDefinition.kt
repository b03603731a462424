/*
 * Koin definition for the custom rate mode loader, built on the preferences repository resolved
 * from the scope, the same dependency type that the custom rate mode save definition uses.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.LoadCustomRateModeInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadCustomRateModeDefinition : Function2<Scope, ParametersHolder, LoadCustomRateModeInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadCustomRateModeInteractor =
        LoadCustomRateModeInteractor(scope.get<PreferencesRepository>())
}
