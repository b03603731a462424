/*
 * Per-result metadata, holding just the currency code as a non-null string.
 */
package net.torvitec.exchanger.charts.source.yahoo.http.deserializer

data class Meta(val currency: String)
