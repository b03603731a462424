/*
 * Holds one market's lowest ask and highest bid as unparsed strings.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.poloniex

data class Ticker(val lowestAsk: String, val highestBid: String)
