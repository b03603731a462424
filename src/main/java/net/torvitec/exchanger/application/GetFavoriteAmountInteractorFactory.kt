/*
 * Creates GetFavoriteAmountInteractor instances for Koin, handing each one the
 * ApplicationStateFlows that the requesting scope resolves.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteAmountInteractor
import net.torvitec.exchange.application.state.ApplicationStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFavoriteAmountInteractorFactory : Function2<Scope, ParametersHolder, GetFavoriteAmountInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetFavoriteAmountInteractor {
        // Each call constructs a fresh interactor around whatever ApplicationStateFlows instance
        // the scope yields.
        return GetFavoriteAmountInteractor(scope.get<ApplicationStateFlows>())
    }
}
