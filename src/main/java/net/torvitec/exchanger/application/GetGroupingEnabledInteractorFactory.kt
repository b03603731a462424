/*
 * Lets Koin build GetGroupingEnabledInteractor: invoking the object with a scope pulls
 * ApplicationStateFlows from that scope and passes it to the constructor.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.settings.GetGroupingEnabledInteractor
import net.torvitec.exchange.application.state.ApplicationStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetGroupingEnabledInteractorFactory : Function2<Scope, ParametersHolder, GetGroupingEnabledInteractor> {
    /**
     * SetGroupingEnabledInteractorFactory injects the same type, so reader and writer see one
     * state when the scope shares it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetGroupingEnabledInteractor =
            GetGroupingEnabledInteractor(scope.get<ApplicationStateFlows>())
}
