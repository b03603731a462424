/*
 * Response model with a success flag, an optional error and quotes, and an Int timestamp.
 */
package net.torvitec.exchanger.infrastructure.rates.source.currencylayer

data class Model(val success: Boolean, val error: Error?, val timestamp: Int, val quotes: Quotes?)
