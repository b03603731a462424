/*
 * One quote: its symbol and a price kept as nullable text.
 */
package net.torvitec.exchanger.rates.source.commodities.yahoo

data class Result(val symbol: String, val regularMarketPrice: String?)
