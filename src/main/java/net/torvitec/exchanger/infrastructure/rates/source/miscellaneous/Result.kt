/*
 * One symbol's entry; toPrices reads only the first item of response.
 */
package net.torvitec.exchanger.infrastructure.rates.source.miscellaneous

data class Result(val symbol: String, val response: List<Response>)
