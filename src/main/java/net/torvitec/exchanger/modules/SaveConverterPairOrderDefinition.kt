/*
 * Koin definition for the interactor that saves the converter pair order through the preferences
 * repository, the same dependency type that the load definition resolves. The call parameters are
 * ignored.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairOrderInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveConverterPairOrderDefinition : Function2<Scope, ParametersHolder, SaveConverterPairOrderInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveConverterPairOrderInteractor {
        return SaveConverterPairOrderInteractor(scope.get<PreferencesRepository>())
    }
}
