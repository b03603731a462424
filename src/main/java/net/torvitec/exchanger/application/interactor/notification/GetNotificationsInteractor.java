/*
 * Hands callers the notification service's shared flow of notifications. The flow is returned as
 * the service gives it, with no wrapping, filtering or buffering added here.
 */
package net.torvitec.exchanger.application.interactor.notification;

import kotlinx.coroutines.flow.SharedFlow;

import net.torvitec.exchanger.application.service.NotificationService;
import net.torvitec.exchanger.domain.model.notification.Notification;

public final class GetNotificationsInteractor {

    private final NotificationService notificationService;

    public GetNotificationsInteractor(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    public final SharedFlow<Notification> invoke() {
        return notificationService.getNotifications();
    }
}
