/*
 * Wraps a Notification with a one-way consumed flag. Once consume() is called, the flag stays
 * true, so a consumer can skip the event.
 */
package net.torvitec.exchanger.domain.entity.notification

class NotificationEvent(val notification: Notification) {
    var consumed: Boolean = false
        private set

    fun consume() {
        consumed = true
    }
}
