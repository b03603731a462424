/*
 * Holds one market's symbol, its price as text, and a timestamp.
 */
package net.torvitec.exchanger.infrastructure.rates.source.poloniex

data class MarketPrice(
        val symbol: String,
        val price: String,
        val ts: Long
)
