/*
 * Root of the quote JSON: a single list object holding every resource.
 */
package net.torvitec.exchanger.rates.source.currencies.yahoo

data class Model(val list: ListObj)
