/*
 * Holds a response's base currency and its rate strings, reached as model.data.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.coinbasefx

data class Data(val currency: String,
                val rates: Rates)
