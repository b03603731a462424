package net.torvitec.exchanger.charts.source.currencylayer.online.http

/**
 * Parsed timeframe response; quotes maps each date to rates keyed by concatenated codes.
 */
data class Model(
        val success: Boolean,
        val start_date: String,
        val end_date: String,
        val source: String,
        val quotes: Map<String, Map<String, Double>>
)
