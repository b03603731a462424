/*
 * Builds a SetConverterCodeBaseInteractor for Koin around the ConverterStateFlows in the calling
 * scope; the quote and pair factories resolve that same type.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.converter.SetConverterCodeBaseInteractor
import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetConverterCodeBaseInteractorFactory : Function2<Scope, ParametersHolder, SetConverterCodeBaseInteractor> {

    /**
     * Ignores the parameters holder, so arguments passed at injection time cannot change which
     * state flows are used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetConverterCodeBaseInteractor {
        // Resolution throws if ConverterStateFlows is not declared in the scope.
        return SetConverterCodeBaseInteractor(
            scope.get<ConverterStateFlows>()
        )
    }
}
