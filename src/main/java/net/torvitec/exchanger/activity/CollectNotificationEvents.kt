/*
 * Suspends while feeding the activity's notification event flow into a NotificationEventCollector.
 */
package net.torvitec.exchanger.activity

suspend fun collectNotificationEvents(activity: MainActivity) {
    activity.getNotificationEventInteractor().collect(NotificationEventCollector(activity))
}
