/*
 * Holds the list of Result entries from a quote response.
 */
package net.torvitec.exchanger.infrastructure.rates.source.miscellaneous

data class QuoteResponse(val result: List<Result>)
