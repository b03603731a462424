/*
 * Koin definition that builds a GetFavoriteCodesInteractor around the ApplicationStateFlows
 * resolved from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteCodesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFavoriteCodesInteractorDefinition : (Scope, ParametersHolder) -> GetFavoriteCodesInteractor {
    /**
     * The parameters holder is never read, and each call constructs a new interactor instance.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): GetFavoriteCodesInteractor {
        return GetFavoriteCodesInteractor(
            scope.get<ApplicationStateFlows>())
    }
}
