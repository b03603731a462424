/*
 * Builds a SetConverterPairInteractor for Koin from the ConverterStateFlows resolved in the
 * calling scope, as the base and quote code factories also do.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetConverterPairInteractorFactory : Function2<Scope, ParametersHolder, SetConverterPairInteractor> {

    /**
     * Injection parameters are ignored, and each call returns a newly constructed interactor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetConverterPairInteractor {
        // Resolution throws if ConverterStateFlows is not declared in the scope.
        return SetConverterPairInteractor(
            scope.get<ConverterStateFlows>()
        )
    }
}
