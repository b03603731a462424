/*
 * Top-level response shape; Gson reads only the quotes object and skips other fields.
 */
package net.torvitec.exchanger.rates.source.currencies.currencylayer

data class Model(val quotes: Quotes)
