/*
 * Forwards any Notification to the shared NotificationStateFlows. The migration interactors use
 * this same channel when they send FavoriteAddCurrency messages.
 */
package net.torvitec.exchanger.application.interactor.notification

import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchanger.domain.entity.notification.Notification

class NotifyUserInteractor(private val notificationStateFlows: NotificationStateFlows) {

    operator fun invoke(notification: Notification) {
        notificationStateFlows.notifyUser(notification)
    }

}
