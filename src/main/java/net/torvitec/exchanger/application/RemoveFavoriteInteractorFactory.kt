/*
 * Koin factory for RemoveFavoriteInteractor, which is given two state holders from the calling
 * scope: ApplicationStateFlows and NotificationStateFlows.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.favorites.RemoveFavoriteInteractor
import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveFavoriteInteractorFactory : Function2<Scope, ParametersHolder, RemoveFavoriteInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoveFavoriteInteractor {
        // ApplicationStateFlows is resolved first, and a failure there stops construction before
        // NotificationStateFlows is looked up.
        return RemoveFavoriteInteractor(
                scope.get<ApplicationStateFlows>(),
                scope.get<NotificationStateFlows>()
        )
    }
}
