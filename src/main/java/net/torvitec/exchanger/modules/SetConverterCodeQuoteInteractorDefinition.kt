/*
 * Builds a SetConverterCodeQuoteInteractor from the ConverterStateFlows in the given scope, the
 * same dependency the base-code and pair definitions use.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchanger.application.interactor.converter.SetConverterCodeQuoteInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetConverterCodeQuoteInteractorDefinition : (Scope, ParametersHolder) -> SetConverterCodeQuoteInteractor {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetConverterCodeQuoteInteractor {
        // Koin throws here if ConverterStateFlows cannot be resolved.
        return SetConverterCodeQuoteInteractor(
            scope.get<ConverterStateFlows>()
        )
    }
}
