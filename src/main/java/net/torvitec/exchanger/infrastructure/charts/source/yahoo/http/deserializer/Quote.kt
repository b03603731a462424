/*
 * One quote entry, where close is nullable, so an absent series comes through as null.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo.http.deserializer

data class Quote(val close: List<Double>?)
