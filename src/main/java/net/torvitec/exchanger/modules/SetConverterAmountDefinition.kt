/*
 * Koin definition that creates the converter amount setter from the converter state flows in the
 * scope, while the matching getter definition is built on the application data store instead.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchanger.application.interactor.converter.SetConverterAmountInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetConverterAmountDefinition : Function2<Scope, ParametersHolder, SetConverterAmountInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetConverterAmountInteractor {
        return SetConverterAmountInteractor(scope.get<ConverterStateFlows>())
    }
}
