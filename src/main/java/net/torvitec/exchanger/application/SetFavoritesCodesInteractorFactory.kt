/*
 * Builds a SetFavoritesCodesInteractor for Koin around the scope's ApplicationStateFlows, the
 * state type GetFavouriteItemsInteractorFactory and UndoRemoveFavoriteInteractorFactory also pass
 * to their interactors.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesCodesInteractor
import net.torvitec.exchange.application.state.ApplicationStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetFavoritesCodesInteractorFactory : (Scope, ParametersHolder) -> SetFavoritesCodesInteractor {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetFavoritesCodesInteractor =
        SetFavoritesCodesInteractor(scope.get<ApplicationStateFlows>())
}
