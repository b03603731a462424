/*
 * Returns a new sorted list of currencies, ordered either by code name or by the localised string
 * resource that each currency's authority refers to.
 */
package net.torvitec.exchanger.domain

import android.content.res.Resources

import net.torvitec.exchanger.constant.ChooserOrdering

object CurrencySorter {

    fun sortBy(ordering: ChooserOrdering, resources: Resources, currencies: List<Currency>) : List<Currency> =
        when (ordering) {
            ChooserOrdering.Code -> currencies.sortedBy { currency -> currency.code.name }
            ChooserOrdering.Name -> currencies.sortedBy { currency -> resources.getString(currency.authority) }
        }
}
