/*
 * Builds NotificationMessageService around an UndoRemoveFavoriteInteractor resolved from the
 * scope, and resolution fails if that interactor has no definition in the running Koin graph.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.favorites.UndoRemoveFavoriteInteractor
import net.torvitec.exchanger.resources.NotificationMessageService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationMessageServiceDefinition : Function2<Scope, ParametersHolder, NotificationMessageService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationMessageService {
        return NotificationMessageService(undoRemoveFavoriteInteractor = scope.get<UndoRemoveFavoriteInteractor>())
    }
}
