/*
 * One quote entry: its symbol and its price, kept as text.
 */
package net.torvitec.exchanger.rates.source.miscellaneous

data class Result(val symbol: String, val regularMarketPrice: String)
