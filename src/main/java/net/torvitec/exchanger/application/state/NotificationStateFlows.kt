/*
 * Holds the most recent user notification as a read-only StateFlow, and notifyUser replaces it
 * with a new NotificationEvent.
 */
package net.torvitec.exchanger.application.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.torvitec.exchanger.domain.notification.Notification
import net.torvitec.exchanger.domain.notification.NotificationEvent

class NotificationStateFlows {
    /**
     * The value is null until the first notifyUser call, and a StateFlow keeps only the newest
     * event.
     */
    private val events = MutableStateFlow<NotificationEvent?>(null)
    val notificationEvents: StateFlow<NotificationEvent?> = events

    fun notifyUser(notification: Notification) {
        events.value = NotificationEvent(notification)
    }
}
