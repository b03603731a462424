/*
 * Forwards a notification to the notification service for creation. The class holds only that
 * service, given at construction, and adds no checks or changes of its own.
 */
package net.torvitec.exchanger.application.interactor.notification;

import net.torvitec.exchanger.application.service.NotificationService;
import net.torvitec.exchanger.domain.model.notification.Notification;

public final class CreateNotificationInteractor {

    private final NotificationService notificationService;

    public CreateNotificationInteractor(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    public final void invoke(Notification notification) {
        notificationService.createNotification(notification);
    }
}
