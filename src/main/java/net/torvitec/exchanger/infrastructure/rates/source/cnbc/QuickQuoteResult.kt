/*
 * Wraps the list of QuickQuote entries inside a quick-quote result.
 */
package net.torvitec.exchanger.infrastructure.rates.source.cnbc

data class QuickQuoteResult(val QuickQuote: List<QuickQuote>)
