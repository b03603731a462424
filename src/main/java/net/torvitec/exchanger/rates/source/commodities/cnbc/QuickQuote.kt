/*
 * One quote: last stays text until toRates parses it.
 */
package net.torvitec.exchanger.rates.source.commodities.cnbc

data class QuickQuote(val last: String, val symbol: String)
