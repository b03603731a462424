/*
 * Koin definition for GetNotificationEventInteractor: the notification state flows are looked up
 * in the scope by inferred type, so building fails if no matching definition is registered;
 * parameters are ignored.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.notification.GetNotificationEventInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetNotificationEventInteractorDefinition : (Scope, ParametersHolder) -> GetNotificationEventInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetNotificationEventInteractor {
        return GetNotificationEventInteractor(
            notificationStateFlows = scope.get()
        )
    }
}
