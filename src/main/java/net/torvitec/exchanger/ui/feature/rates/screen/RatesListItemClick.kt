package net.torvitec.exchanger.ui.feature.rates.screen

import net.torvitec.exchanger.domain.model.RatesItem

/**
 * Returns a suspend lambda that dispatches the list item click event.
 */
fun ratesListItemClick(
    onListItemClicked: (RatesItem) -> Unit,
    ratesItem: RatesItem
): suspend () -> Unit = {
    onListItemClicked(ratesItem)
}
