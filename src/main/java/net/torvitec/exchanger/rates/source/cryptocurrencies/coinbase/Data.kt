package net.torvitec.exchanger.rates.source.cryptocurrencies.coinbase

/**
 * The spot price of one coin, as the response's string amount.
 */
data class Data(val amount: String)
