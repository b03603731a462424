/*
 * Data-free singleton UserNotification; every use shares the same instance.
 */
package net.torvitec.exchanger.domain

object RateUpdateError : UserNotification
