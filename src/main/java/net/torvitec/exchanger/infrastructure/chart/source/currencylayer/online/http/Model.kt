/*
 * Mirrors the timeframe response; quotes maps each date string to rates keyed by concatenated
 * pair.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online.http

data class Model(val success: Boolean,
                 val start_date: String,
                 val end_date: String,
                 val source: String,
                 val quotes: Map<String, Map<String, Double>>)
