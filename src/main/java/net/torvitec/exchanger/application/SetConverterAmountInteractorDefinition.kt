/*
 * Builds a SetConverterAmountInteractor around the ConverterStateFlows resolved from the Koin
 * scope, not a preferences store.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.converter.SetConverterAmountInteractor
import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetConverterAmountInteractorDefinition : (Scope, ParametersHolder) -> SetConverterAmountInteractor {
    /**
     * The interactor receives the same ConverterStateFlows instance the scope gives other
     * consumers, whenever Koin returns a shared instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetConverterAmountInteractor(
            scope.get<ConverterStateFlows>()
    )
}
