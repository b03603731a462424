/*
 * Empty marker interface giving every shown notification one common supertype.
 */
package net.torvitec.exchanger.domain.notification

interface Notification
