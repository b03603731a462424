/*
 * Builds a SetConverterCodeBaseInteractor for Koin and hands it the ConverterStateFlows resolved
 * from the given scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchanger.application.interactor.converter.SetConverterCodeBaseInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetConverterCodeBaseInteractorDefinition : (Scope, ParametersHolder) -> SetConverterCodeBaseInteractor {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetConverterCodeBaseInteractor {
        // ConverterStateFlows is looked up per call, so the interactor receives whichever instance
        // that scope resolves.
        return SetConverterCodeBaseInteractor(
            scope.get<ConverterStateFlows>()
        )
    }
}
