/*
 * Bid and ask prices of one product, kept as strings.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.coinbasepro

data class Ticker(val bid: String, val ask: String)
