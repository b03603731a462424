/*
 * Removes a currency code from the favorites and tells the user the code and its former position,
 * which UndoRemoveFavoriteInteractor can use to put it back.
 */
package net.torvitec.exchanger.application.interactor.favorites

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.notification.FavoriteRemoveCurrency

class RemoveFavoriteInteractor(private val applicationStateFlows: ApplicationStateFlows,
                               private val notificationStateFlows: NotificationStateFlows) {

    operator fun invoke(code: Code) {
        val currentFavoriteCodes = applicationStateFlows.favoriteCodes.value
        val index = currentFavoriteCodes.indexOf(code)

        // A code that is not in the list is ignored and sends no notification. The index is read
        // before removal because the notification needs the old position.
        if (index >= 0) {
            applicationStateFlows.setFavoriteCodes(currentFavoriteCodes - code)
            notificationStateFlows.notifyUser(FavoriteRemoveCurrency(code, index))
        }
    }
}
