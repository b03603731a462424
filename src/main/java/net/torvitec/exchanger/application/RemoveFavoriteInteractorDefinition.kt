package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchanger.application.interactor.favorites.RemoveFavoriteInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for RemoveFavoriteInteractor, with the same two dependencies as
 * AddFavoriteInteractorDefinition.
 */
internal object RemoveFavoriteInteractorDefinition : Function2<Scope, ParametersHolder, RemoveFavoriteInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): RemoveFavoriteInteractor {
        val applicationStateFlows = scope.get<ApplicationStateFlows>()
        val notificationStateFlows = scope.get<NotificationStateFlows>()

        // The arguments follow the constructor's order: application state, then notifications.
        // Koin throws if any of them has no definition.
        return RemoveFavoriteInteractor(
            applicationStateFlows,
            notificationStateFlows
        )
    }
}
