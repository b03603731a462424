/*
 * Koin definition that builds a SetFavoritesCodesInteractor around the ApplicationStateFlows
 * resolved from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesCodesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetFavoritesCodesInteractorDefinition : (Scope, ParametersHolder) -> SetFavoritesCodesInteractor {
    /**
     * The parameters holder is never read, and each call constructs a new interactor instance.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): SetFavoritesCodesInteractor {
        return SetFavoritesCodesInteractor(
            scope.get<ApplicationStateFlows>())
    }
}
