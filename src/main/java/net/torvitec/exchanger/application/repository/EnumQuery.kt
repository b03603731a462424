/*
 * Pairs a key with a function that maps a string to T.
 */
package net.torvitec.exchanger.application.repository

data class EnumQuery<T>(val key: String, val resolver: (String) -> T)
