/*
 * Builds the notification message service around the undo-remove-favorite interactor, which is
 * fetched from the Koin scope when the single is first requested.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.resources.NotificationMessageService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationMessageServiceDefinition : Function2<Scope, ParametersHolder, NotificationMessageService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationMessageService {
        return NotificationMessageService(
            undoRemoveFavoriteInteractor = scope.get()
        )
    }
}
