/*
 * Pairs a storage key with a default Boolean for Storage.findBoolean.
 */
package net.torvitec.exchanger.abstraction

data class BooleanQuery(val key: String, val default: Boolean)
