package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchanger.application.interactor.converter.GetConverterAmountInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetConverterAmountDefinition : Function2<Scope, ParametersHolder, GetConverterAmountInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetConverterAmountInteractor {
        // Resolves the same ConverterStateFlows type as SetConverterAmountDefinition. Getter and
        // setter share state only if one instance is registered.
        return GetConverterAmountInteractor(scope.get<ConverterStateFlows>())
    }
}
