/*
 * Memberless marker interface implemented by every notification type in this package.
 */
package net.torvitec.exchanger.domain

interface UserNotification
