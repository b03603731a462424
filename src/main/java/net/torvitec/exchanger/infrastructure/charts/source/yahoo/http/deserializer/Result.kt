/*
 * One chart result holding meta, an optional timestamp list and indicators, where timestamp may be
 * null.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo.http.deserializer

data class Result(val meta: Meta, val timestamp: List<Long>?, val indicators: Indicators)
