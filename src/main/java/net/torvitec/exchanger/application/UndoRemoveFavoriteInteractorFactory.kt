/*
 * Builds an UndoRemoveFavoriteInteractor for Koin around the scope's ApplicationStateFlows, the
 * same state type SetFavoritesCodesInteractor is given.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.favorites.UndoRemoveFavoriteInteractor
import net.torvitec.exchange.application.state.ApplicationStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UndoRemoveFavoriteInteractorFactory : (Scope, ParametersHolder) -> UndoRemoveFavoriteInteractor {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UndoRemoveFavoriteInteractor =
        UndoRemoveFavoriteInteractor(scope.get<ApplicationStateFlows>())
}
