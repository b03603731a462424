/*
 * Koin definition that builds the interactor for loading the converter pair order from the
 * preferences repository, the same repository type that the matching save definition wraps;
 * parameters go unused.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.converter.LoadConverterPairOrderInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadConverterPairOrderDefinition : Function2<Scope, ParametersHolder, LoadConverterPairOrderInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadConverterPairOrderInteractor =
        LoadConverterPairOrderInteractor(scope.get<PreferencesRepository>())
}
