/*
 * Builds a SetConverterCodeQuoteInteractor for Koin from the scope's ConverterStateFlows, the
 * dependency type also used by the base-code and pair factories.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.converter.SetConverterCodeQuoteInteractor
import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetConverterCodeQuoteInteractorFactory : Function2<Scope, ParametersHolder, SetConverterCodeQuoteInteractor> {

    /**
     * A new interactor is constructed on each call, and injection parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetConverterCodeQuoteInteractor {
        // Resolution throws if ConverterStateFlows is not declared in the scope.
        return SetConverterCodeQuoteInteractor(
            scope.get<ConverterStateFlows>()
        )
    }
}
