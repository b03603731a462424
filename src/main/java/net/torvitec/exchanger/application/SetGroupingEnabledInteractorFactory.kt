/*
 * Builds SetGroupingEnabledInteractor for Koin by resolving ApplicationStateFlows from the given
 * scope and passing it to the constructor.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.settings.SetGroupingEnabledInteractor
import net.torvitec.exchange.application.state.ApplicationStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetGroupingEnabledInteractorFactory : Function2<Scope, ParametersHolder, SetGroupingEnabledInteractor> {
    /**
     * Any resolution failure propagates from get, and no fallback instance is made.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SetGroupingEnabledInteractor =
            SetGroupingEnabledInteractor(scope.get<ApplicationStateFlows>())
}
