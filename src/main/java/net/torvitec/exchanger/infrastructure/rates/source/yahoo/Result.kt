/*
 * Pairs a quoted symbol with its responses; toPrices reads only the first response.
 */
package net.torvitec.exchanger.infrastructure.rates.source.yahoo

data class Result(
    val symbol: String,
    val response: List<Response>
)
