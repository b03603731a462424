/*
 * Error payload carrying a numeric code and an info message.
 */
package net.torvitec.exchanger.infrastructure.rates.source.currencylayer

data class Error(val code: Int, val info: String)
