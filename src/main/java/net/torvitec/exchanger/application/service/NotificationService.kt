/*
 * Broadcasts notifications to the current collectors of a shared flow without suspending.
 */
package net.torvitec.exchanger.application.service

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import net.torvitec.exchanger.domain.model.notification.Notification

class NotificationService {

    private val mutableNotifications = MutableSharedFlow<Notification>(extraBufferCapacity = 1)

    val notifications: SharedFlow<Notification>
        get() = mutableNotifications.asSharedFlow()

    fun createNotification(notification: Notification) {
        // With no collectors the notification is dropped, and tryEmit fails when a slow collector
        // has filled the single buffer slot.
        mutableNotifications.tryEmit(notification)
    }
}
