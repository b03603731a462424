package net.torvitec.exchanger.domain.entity.notification

/**
 * A marker with no members; carriers add their own payload.
 */
interface Notification
