/*
 * Holds the quote list, which Gson reads from the QuickQuote key by name.
 */
package net.torvitec.exchanger.rates.source.commodities.cnbc

data class QuickQuoteResult(val QuickQuote: List<QuickQuote>)
