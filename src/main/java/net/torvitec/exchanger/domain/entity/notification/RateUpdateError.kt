/*
 * A payload-free singleton Notification; every place that raises it shares one instance.
 */
package net.torvitec.exchanger.domain.entity.notification

object RateUpdateError : Notification
