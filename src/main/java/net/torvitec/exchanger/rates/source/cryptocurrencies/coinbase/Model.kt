package net.torvitec.exchanger.rates.source.cryptocurrencies.coinbase

/**
 * The spot price response; Gson fills data from the "data" key.
 */
data class Model(val data: Data)
