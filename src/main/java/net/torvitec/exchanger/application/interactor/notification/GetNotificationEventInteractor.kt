/*
 * Hands out notificationEvents from NotificationStateFlows as-is, so callers can observe
 * notifications sent to the user.
 */
package net.torvitec.exchanger.application.interactor.notification

import net.torvitec.exchange.application.state.NotificationStateFlows

class GetNotificationEventInteractor(private val notificationStateFlows: NotificationStateFlows) {

    operator fun invoke() = notificationStateFlows.notificationEvents

}
