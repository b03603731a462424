/*
 * Root of the parsed quote response, wrapping one QuoteResponse.
 */
package net.torvitec.exchanger.rates.source.miscellaneous

data class Model(val quoteResponse: QuoteResponse)
