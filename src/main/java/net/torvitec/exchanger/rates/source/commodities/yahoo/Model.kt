/*
 * Top-level JSON shape: the quoteResponse object wraps the quote list.
 */
package net.torvitec.exchanger.rates.source.commodities.yahoo

data class Model(val quoteResponse: QuoteResponse)
