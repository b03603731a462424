/*
 * Pairs a preference key with the Boolean returned when it is absent.
 */
package net.torvitec.exchanger.infrastructure.system.repository

data class BooleanQuery(val key: String, val default: Boolean)
