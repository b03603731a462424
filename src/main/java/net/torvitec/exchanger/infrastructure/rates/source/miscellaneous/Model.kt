/*
 * Root of the spark response, read by YahooMiscellaneousRateSource through toPrices.
 */
package net.torvitec.exchanger.infrastructure.rates.source.miscellaneous

data class Model(val spark: Spark)
