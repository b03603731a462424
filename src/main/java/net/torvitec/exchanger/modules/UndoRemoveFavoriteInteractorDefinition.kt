/*
 * Builds an UndoRemoveFavoriteInteractor from the scope's ApplicationStateFlows; unlike
 * RemoveFavoriteInteractorDefinition, it resolves no NotificationStateFlows.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchanger.application.interactor.favorites.UndoRemoveFavoriteInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UndoRemoveFavoriteInteractorDefinition : (Scope, ParametersHolder) -> UndoRemoveFavoriteInteractor {

    /**
     * Only ApplicationStateFlows must be resolvable from this scope for construction to succeed.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UndoRemoveFavoriteInteractor =
        UndoRemoveFavoriteInteractor(
            scope.get<ApplicationStateFlows>(),
        )
}
