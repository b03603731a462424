/*
 * The list object, whose resources array holds one wrapped entry per quote.
 */
package net.torvitec.exchanger.rates.source.currencies.yahoo

data class ListObj(val resources: List<ResourceWrapper>)
