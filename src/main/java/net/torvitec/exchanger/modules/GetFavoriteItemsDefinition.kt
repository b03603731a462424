/*
 * Builds a GetFavoriteItemsInteractor for Koin from two state flow holders and the load
 * interactor, each resolved from the calling scope.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2
import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.RatesStateFlows
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteItemsInteractor
import net.torvitec.exchanger.application.interactor.favorites.LoadFavoriteItemsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFavoriteItemsDefinition : Function2<Scope, ParametersHolder, GetFavoriteItemsInteractor> {
    /**
     * Parameters are ignored; every scope.get throws if its type has no definition reachable from
     * this scope, so all three must be registered first.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetFavoriteItemsInteractor(
        applicationStateFlows = scope.get<ApplicationStateFlows>(),
        ratesStateFlows = scope.get<RatesStateFlows>(),
        loadFavoriteItemsInteractor = scope.get<LoadFavoriteItemsInteractor>()
    )
}
