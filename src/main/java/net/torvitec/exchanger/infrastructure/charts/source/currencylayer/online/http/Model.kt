/*
 * Holds one parsed response: a success flag, start and end dates, the source and quotes nested
 * under two string keys.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online.http

data class Model(val success: Boolean,
                 val start_date: String,
                 val end_date: String,
                 val source: String,
                 val quotes: Map<String, Map<String, Double>>)
