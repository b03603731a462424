/*
 * Koin definition for NotifyUserInteractor, resolving the notification state flows by type, the
 * same dependency type the notification-event interactor receives; parameters are ignored.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.notification.NotifyUserInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotifyUserInteractorDefinition : (Scope, ParametersHolder) -> NotifyUserInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): NotifyUserInteractor {
        return NotifyUserInteractor(
            notificationStateFlows = scope.get()
        )
    }
}
