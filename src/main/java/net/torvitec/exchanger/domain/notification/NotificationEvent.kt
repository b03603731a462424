/*
 * Wraps a Notification with a one-way consumed flag; consume sets it, never resets.
 */
package net.torvitec.exchanger.domain.notification

class NotificationEvent(val notification: Notification) {

    var consumed = false
        private set

    fun consume() {
        consumed = true
    }
}
