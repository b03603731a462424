/*
 * Holds a symbol with its bid and ask prices as unparsed strings.
 */
package net.torvitec.exchanger.infrastructure.rates.source.binance

data class Ticker(
    val symbol: String,
    val bidPrice: String,
    val askPrice: String,
)
