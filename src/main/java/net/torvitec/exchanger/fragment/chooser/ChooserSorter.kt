/*
 * Sorts a currency list for the chooser and returns a new sorted list, leaving the input
 * unchanged.
 */
package net.torvitec.exchanger.fragment.chooser

import android.content.res.Resources

import net.torvitec.exchanger.constant.ChooserOrder
import net.torvitec.exchanger.domain.Currency

object ChooserSorter {

    fun sortBy(
        order: ChooserOrder,
        resources: Resources,
        currencies: List<Currency>,
    ) =
        when (order) {
            ChooserOrder.Code -> currencies.sortedBy { currency -> currency.code.name }
            // Name order compares resolved authority strings, so the result depends on the active
            // locale.
            ChooserOrder.Name -> currencies.sortedBy { currency -> resources.getString(currency.authority) }
        }
}
