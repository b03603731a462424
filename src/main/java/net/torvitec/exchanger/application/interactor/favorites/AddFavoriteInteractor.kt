/*
 * Appends a currency code to the favorite list in the shared application state and tells the user
 * about it, reading the current list and writing the new list back.
 */
package net.torvitec.exchanger.application.interactor.favorites

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.notification.FavoriteAddCurrency

class AddFavoriteInteractor(private val applicationStateFlows: ApplicationStateFlows,
                            private val notificationStateFlows: NotificationStateFlows) {

    operator fun invoke(code: Code) {
        val currentFavoriteCodes = applicationStateFlows.favoriteCodes.value

        // Duplicates are ignored: a code already present changes nothing and sends no
        // notification. A new code always goes to the end of the list.
        if (currentFavoriteCodes.contains(code).not()) {
            applicationStateFlows.setFavoriteCodes(currentFavoriteCodes + code)
            notificationStateFlows.notifyUser(FavoriteAddCurrency(code))
        }
    }
}
