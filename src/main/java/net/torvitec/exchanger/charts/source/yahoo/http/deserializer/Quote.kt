/*
 * Closing prices, where both the list and each entry may be null.
 */
package net.torvitec.exchanger.charts.source.yahoo.http.deserializer

data class Quote(val close: List<Double?>?)
