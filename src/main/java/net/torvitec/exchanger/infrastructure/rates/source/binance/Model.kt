/*
 * Holds the ticker list that the sibling Deserializer parses from JSON.
 */
package net.torvitec.exchanger.infrastructure.rates.source.binance

data class Model(val tickers: List<Ticker>)
