/*
 * One chart series: currency metadata, optional timestamps and indicator quotes.
 */
package net.torvitec.exchanger.charts.source.yahoo.http.deserializer

data class Result(val meta: Meta, val timestamp: List<Long>?, val indicators: Indicators)
