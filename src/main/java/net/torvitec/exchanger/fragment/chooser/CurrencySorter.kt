/*
 * Returns new lists of currencies ordered by their code name or by the localized string of their
 * authority resource id.
 */
package net.torvitec.exchanger.fragment.chooser

import android.content.res.Resources

import net.torvitec.exchanger.resources.Currency

object CurrencySorter {

    fun sortByCode(currencies: List<Currency>): List<Currency> {
        return currencies.sortedBy { it.code.name }
    }

    fun sortByName(currencies: List<Currency>, resources: Resources): List<Currency> {
        return currencies.sortedBy { resources.getString(it.authority) }
    }
}
