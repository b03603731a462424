/*
 * Shows each incoming notification event as a message on the activity's coordinator layout, then
 * marks that event consumed.
 */
package net.torvitec.exchanger.activity

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.notification.NotificationEvent
import net.torvitec.exchanger.resources.NotificationMessageService

class NotificationEventCollector(private val activity: MainActivity) : FlowCollector<NotificationEvent?> {
    override suspend fun emit(notificationEvent: NotificationEvent?) {
        // Null or already consumed events are skipped, so the same event emitted again is not
        // shown twice.
        if (notificationEvent == null || notificationEvent.consumed) {
            return
        }

        val coordinatorLayout = activity.findViewById<View>(R.id.activity_coordinator_layout)
        activity.notificationMessageService.show(coordinatorLayout, activity.resources, notificationEvent.notification)

        // The event is marked only after its message is shown.
        notificationEvent.consume()
    }
}
