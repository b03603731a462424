package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds an AddFavoriteInteractor from the application state flows and the
 * notification state flows.
 */
internal object AddFavoriteInteractorDefinition : Function2<Scope, ParametersHolder, AddFavoriteInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): AddFavoriteInteractor {
        val applicationStateFlows = scope.get<ApplicationStateFlows>()
        val notificationStateFlows = scope.get<NotificationStateFlows>()

        // The arguments follow the constructor's order: application state, then notifications.
        return AddFavoriteInteractor(
            applicationStateFlows,
            notificationStateFlows
        )
    }
}
