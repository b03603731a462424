package net.torvitec.exchanger.infrastructure.rates.source.yahoo

/**
 * One entry of a spark result's response list; only meta.regularMarketPrice is read.
 */
data class Response(val meta: Meta)
