/*
 * Koin factory for GetFavoriteCodesInteractor; it resolves ApplicationStateFlows from the scope
 * passed in and injects it through the constructor.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteCodesInteractor
import net.torvitec.exchange.application.state.ApplicationStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFavoriteCodesInteractorFactory : Function2<Scope, ParametersHolder, GetFavoriteCodesInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetFavoriteCodesInteractor {
        // If the scope cannot resolve ApplicationStateFlows, get throws and nothing is returned.
        return GetFavoriteCodesInteractor(scope.get<ApplicationStateFlows>())
    }
}
