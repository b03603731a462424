/*
 * A stateless singleton Notification, so all uses share one instance and compare by identity.
 */
package net.torvitec.exchanger.domain.model.notification

object RateUpdateError : Notification
