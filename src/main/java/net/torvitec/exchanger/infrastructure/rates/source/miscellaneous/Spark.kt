/*
 * Lists the per-symbol results returned in a spark response.
 */
package net.torvitec.exchanger.infrastructure.rates.source.miscellaneous

data class Spark(val result: List<Result>)
