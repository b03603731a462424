/*
 * Holds the per-symbol results listed in the parsed quote response.
 */
package net.torvitec.exchanger.rates.source.miscellaneous

data class QuoteResponse(val result: List<Result>)
