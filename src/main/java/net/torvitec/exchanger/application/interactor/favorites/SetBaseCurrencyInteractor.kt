/*
 * Moves a currency code to the front of the favorites, making it the first code that
 * LoadFavoriteItemsInteractor converts the amount into, and tells the user.
 */
package net.torvitec.exchanger.application.interactor.favorites

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.notification.FavoriteBaseCurrency

class SetBaseCurrencyInteractor(private val applicationStateFlows: ApplicationStateFlows,
                                private val notificationStateFlows: NotificationStateFlows) {

    operator fun invoke(code: Code) {
        // Removing first and then prepending keeps the code from appearing twice. A code not yet
        // among the favorites is simply added at the front.
        val favoriteCodes = applicationStateFlows.favoriteCodes.value - code
        applicationStateFlows.setFavoriteCodes(listOf(code) + favoriteCodes)
        notificationStateFlows.notifyUser(FavoriteBaseCurrency(code))
    }
}
