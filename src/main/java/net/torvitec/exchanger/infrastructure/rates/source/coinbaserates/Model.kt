package net.torvitec.exchanger.infrastructure.rates.source.coinbaserates

/**
 * Top-level exchange-rates response; Gson fills data from the "data" key.
 */
data class Model(val data: Data)
