/*
 * Builds a GetLoadingFlagInteractor for Koin around RatesStateFlows, the same state type that the
 * snapshot getter, setter and updater factories pass on.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.snapshot.GetLoadingFlagInteractor
import net.torvitec.exchange.application.state.RatesStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetLoadingFlagInteractorFactory : (Scope, ParametersHolder) -> GetLoadingFlagInteractor {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetLoadingFlagInteractor =
        GetLoadingFlagInteractor(scope.get<RatesStateFlows>())
}
