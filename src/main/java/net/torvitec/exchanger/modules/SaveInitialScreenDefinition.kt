/*
 * Koin definition for the initial screen saver. Unlike the load definition, it takes no configured
 * default and wraps only the preferences repository resolved from the scope.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.SaveInitialScreenInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveInitialScreenDefinition : Function2<Scope, ParametersHolder, SaveInitialScreenInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveInitialScreenInteractor =
        SaveInitialScreenInteractor(scope.get<PreferencesRepository>())
}
