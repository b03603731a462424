/*
 * Pairs a storage key with a String-to-T resolver; Storage.findEnum takes it.
 */
package net.torvitec.exchanger.abstraction

data class EnumQuery<out T>(val key: String, val resolver: (String) -> T)
