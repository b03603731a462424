/*
 * Builds an AddFavoriteInteractor for Koin from the application and notification state flows
 * resolved in the calling scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor
import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddFavoriteInteractorFactory : Function2<Scope, ParametersHolder, AddFavoriteInteractor> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AddFavoriteInteractor {
        // Arguments resolve left to right, so a missing ApplicationStateFlows fails before
        // NotificationStateFlows is looked up, and injection parameters are ignored.
        return AddFavoriteInteractor(
            scope.get<ApplicationStateFlows>(),
            scope.get<NotificationStateFlows>()
        )
    }
}
