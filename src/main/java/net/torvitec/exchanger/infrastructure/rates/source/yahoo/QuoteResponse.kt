/*
 * Holds the list of Result entries that a quote response carries.
 */
package net.torvitec.exchanger.infrastructure.rates.source.yahoo

data class QuoteResponse(val result: List<Result>)
