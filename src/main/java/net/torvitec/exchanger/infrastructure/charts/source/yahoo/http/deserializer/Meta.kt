/*
 * Carries the currency string read from a result's meta object.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo.http.deserializer

data class Meta(val currency: String)
