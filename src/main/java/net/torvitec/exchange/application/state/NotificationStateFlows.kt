package net.torvitec.exchange.application.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.torvitec.exchanger.domain.entity.notification.Notification
import net.torvitec.exchanger.domain.entity.notification.NotificationEvent

// Managing data flows (each data property is modelled with its own flow)
class NotificationStateFlows {

    /**
     * Starts as null, meaning no notification yet; collectors must skip it.
     */
    private val _events = MutableStateFlow<NotificationEvent?>(null)

    // exposing state flows as public properties
    val notificationEvents: StateFlow<NotificationEvent?> get() = _events
    fun notifyUser(notification: Notification) {
        // Each call builds a new event; whether repeated notifications re-emit depends on
        // NotificationEvent equality.
        _events.value = NotificationEvent(notification)
    }
}
