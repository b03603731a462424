/*
 * One chart result: metadata, timestamps that may be null, and indicators.
 */
package net.torvitec.exchanger.charts.yahoo.v7

data class Result(
        val meta: Meta,
        val timestamp: List<Long?>,
        val indicators: Indicators)
