/*
 * Koin definition that builds a GetGroupingEnabledInteractor around the ApplicationStateFlows
 * resolved from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchanger.application.interactor.settings.GetGroupingEnabledInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetGroupingEnabledInteractorDefinition : (Scope, ParametersHolder) -> GetGroupingEnabledInteractor {
    /**
     * The parameters holder is never read, and each call constructs a new interactor instance.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): GetGroupingEnabledInteractor {
        return GetGroupingEnabledInteractor(
            scope.get<ApplicationStateFlows>())
    }
}
