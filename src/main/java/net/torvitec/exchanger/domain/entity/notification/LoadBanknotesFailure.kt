/*
 * A payload-free singleton Notification, so any two references to it are equal.
 */
package net.torvitec.exchanger.domain.entity.notification

object LoadBanknotesFailure : Notification
