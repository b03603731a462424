/*
 * Holds the result array, the list of quotes toRates walks.
 */
package net.torvitec.exchanger.rates.source.commodities.yahoo

data class QuoteResponse(val result: List<Result>)
