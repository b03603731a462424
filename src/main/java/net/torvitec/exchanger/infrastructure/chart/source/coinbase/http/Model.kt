package net.torvitec.exchanger.infrastructure.chart.source.coinbase.http

/**
 * A Coinbase Exchange candles response: a JSON array of candles, each
 * [time, low, high, open, close, volume].
 */
class Model : ArrayList<List<Double>>()
