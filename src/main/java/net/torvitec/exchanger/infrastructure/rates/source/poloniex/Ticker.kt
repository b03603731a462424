/*
 * Holds a ticker's lowest ask and highest bid as strings.
 */
package net.torvitec.exchanger.infrastructure.rates.source.poloniex

data class Ticker(
        val lowestAsk: String,
        val highestBid: String
)
