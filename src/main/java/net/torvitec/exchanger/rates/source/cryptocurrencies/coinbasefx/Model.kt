/*
 * Declares a data class that wraps exactly one Data value, exposed as its data property.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.coinbasefx

data class Model(val data: Data)
