/*
 * Builds a GetNotificationEventInteractor for Koin around NotificationStateFlows, the state type
 * that NotifyUserInteractor and UpdateSnapshotInteractor are also given.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.notification.GetNotificationEventInteractor
import net.torvitec.exchange.application.state.NotificationStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetNotificationEventInteractorFactory : (Scope, ParametersHolder) -> GetNotificationEventInteractor {

    /**
     * Nothing from parametersHolder reaches the constructor, so every interactor depends only on
     * what the scope provides.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetNotificationEventInteractor =
        GetNotificationEventInteractor(
            scope.get<NotificationStateFlows>()
        )
}
