/*
 * Publishes each user notification to observers as a new consumable event held in live data.
 */
package net.torvitec.exchanger.infrastructure.android.service

import androidx.lifecycle.MutableLiveData
import net.torvitec.exchanger.application.service.UserNotificationService
import net.torvitec.exchanger.domain.UserNotification

class AndroidUserNotificationService : UserNotificationService {

    override fun notifyUser(notification: UserNotification) {
        // Setting value works only on the main thread, so notifyUser must be called from there.
        this.notification.value = AndroidUserNotificationEvent(notification)
    }

    val notification = MutableLiveData<AndroidUserNotificationEvent>()
}
