/*
 * Builds a RemoveFavoriteInteractor for Koin from two dependencies resolved in the given scope:
 * ApplicationStateFlows and NotificationStateFlows.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchanger.application.interactor.favorites.RemoveFavoriteInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoveFavoriteInteractorDefinition : (Scope, ParametersHolder) -> RemoveFavoriteInteractor {

    /**
     * The arguments are resolved in constructor order, application state first, and both must be
     * resolvable or Koin throws before construction.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RemoveFavoriteInteractor =
        RemoveFavoriteInteractor(
            scope.get<ApplicationStateFlows>(),
            scope.get<NotificationStateFlows>(),
        )
}
