/*
 * Top-level response body, wrapping the spark section with per-symbol results.
 */
package net.torvitec.exchanger.infrastructure.rates.source.yahoo

data class Model(
    val spark: Spark
)
