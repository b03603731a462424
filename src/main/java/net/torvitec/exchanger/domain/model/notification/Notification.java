package net.torvitec.exchanger.domain.model.notification;

/**
 * Semantic one-shot UI feedback.
 */
public interface Notification {
}
