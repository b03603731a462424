/*
 * Pairs a preference key with a function that maps the stored name to a constant.
 */
package net.torvitec.exchanger.infrastructure.system.repository

data class EnumQuery<T>(val key: String, val resolver: (String?) -> T?)
