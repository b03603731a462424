/*
 * Wraps a user notification with a consumed flag that only consume can set and nothing clears.
 */
package net.torvitec.exchanger.infrastructure.android.service

import net.torvitec.exchanger.domain.UserNotification

class AndroidUserNotificationEvent(val notification: UserNotification) {

    var consumed: Boolean = false
        private set

    fun consume() {
        consumed = true
    }
}
