/*
 * Wraps one Notification as a one-shot event: the constructor rejects null, and consumed stays
 * false until consume marks it handled; nothing here clears the flag.
 */
package net.torvitec.exchanger.domain.model.notification;

import java.util.Objects;

public final class NotificationEvent {

    private final Notification notification;

    private boolean consumed = false;

    public NotificationEvent(Notification notification) {
        this.notification = Objects.requireNonNull(notification);
    }

    public boolean getConsumed() {
        return consumed;
    }

    public void consume() {
        consumed = true;
    }

    public Notification getNotification() {
        return notification;
    }
}
