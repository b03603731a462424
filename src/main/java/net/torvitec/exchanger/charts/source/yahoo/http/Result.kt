/*
 * One Chart entry: its Meta, Long timestamps and Indicators with Quote closes.
 */
package net.torvitec.exchanger.charts.source.yahoo.http

data class Result(val meta: Meta, val timestamp: List<Long>, val indicators: Indicators)
