/*
 * Top level of the quote JSON; Gson matches the field name to its key.
 */
package net.torvitec.exchanger.rates.source.commodities.cnbc

data class CommodityData(val QuickQuoteResult: QuickQuoteResult)
