/*
 * Holds bid and ask as strings, which GdaxRateSource passes to MoreMath.toBigDecimal.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.gdax

data class Ticker(val bid: String, val ask: String) {
}
