/*
 * Delivers a UserNotification to the user through notifyUser.
 */
package net.torvitec.exchanger.application.service

import net.torvitec.exchanger.domain.UserNotification

interface UserNotificationService {
    fun notifyUser(notification: UserNotification)
}
