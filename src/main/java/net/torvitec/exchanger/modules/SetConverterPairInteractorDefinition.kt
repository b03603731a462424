/*
 * Builds a SetConverterPairInteractor for Koin and passes it the ConverterStateFlows resolved from
 * the invoking scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetConverterPairInteractorDefinition : (Scope, ParametersHolder) -> SetConverterPairInteractor {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetConverterPairInteractor {
        // A new interactor is created per call, and resolution failures surface as Koin
        // exceptions.
        return SetConverterPairInteractor(
            scope.get<ConverterStateFlows>()
        )
    }
}
