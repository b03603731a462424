/*
 * Carries the currency string reported in each chart result's metadata.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo.http.deserializer

data class Meta (
    val currency: String
)
