/*
 * Builds a GetFavouriteItemsInteractor for Koin from three scope dependencies: application state
 * flows, rates state flows and the interactor that loads favourite items.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.favorites.GetFavouriteItemsInteractor
import net.torvitec.exchanger.application.interactor.favorites.LoadFavoriteItemsInteractor
import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.RatesStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetFavouriteItemsInteractorFactory : (Scope, ParametersHolder) -> GetFavouriteItemsInteractor {

    /**
     * Koin resolves the arguments in order; if any definition is missing, get throws and no
     * interactor is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetFavouriteItemsInteractor =
        GetFavouriteItemsInteractor(
            scope.get<ApplicationStateFlows>(),
            scope.get<RatesStateFlows>(),
            scope.get<LoadFavoriteItemsInteractor>()
        )
}
