/*
 * Builds a NotifyUserInteractor for Koin around the scope's NotificationStateFlows, the state type
 * GetNotificationEventInteractorFactory also passes to its interactor.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.notification.NotifyUserInteractor
import net.torvitec.exchange.application.state.NotificationStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotifyUserInteractorFactory : (Scope, ParametersHolder) -> NotifyUserInteractor {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotifyUserInteractor =
        NotifyUserInteractor(scope.get<NotificationStateFlows>())
}
