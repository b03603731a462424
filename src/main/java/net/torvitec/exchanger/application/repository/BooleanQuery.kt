/*
 * Pairs a preference key with a boolean default value.
 */
package net.torvitec.exchanger.application.repository

data class BooleanQuery(val key: String, val default: Boolean)
