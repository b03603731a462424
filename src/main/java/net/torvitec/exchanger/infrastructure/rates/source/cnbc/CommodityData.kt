/*
 * Root of a quick-quote JSON response, holding its QuickQuoteResult wrapper.
 */
package net.torvitec.exchanger.infrastructure.rates.source.cnbc

data class CommodityData(val QuickQuoteResult: QuickQuoteResult)
