/*
 * Holds the list of per-symbol results inside the response body.
 */
package net.torvitec.exchanger.infrastructure.rates.source.yahoo

data class Spark(
    val result: List<Result>
)
