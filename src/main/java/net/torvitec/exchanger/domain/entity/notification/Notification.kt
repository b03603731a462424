package net.torvitec.exchanger.domain.entity.notification

/**
 * A marker with no members; carriers add their own payload. Sealed: every carrier is in this
 * package, so a when over a Notification can name them all.
 */
sealed interface Notification
