/*
 * Adapts RatesViewModel to a two-argument callback type, so a context menu selection reaches
 * onContextMenuItemClicked with its item and menu entry in that order.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import net.torvitec.exchanger.domain.model.RatesItem
import net.torvitec.exchanger.ui.feature.rates.RatesMenuItem
import net.torvitec.exchanger.ui.feature.rates.RatesViewModel

class ContextMenuItemClickedFunction(
    private val viewModel: RatesViewModel,
) : (RatesItem, RatesMenuItem) -> Unit {
    override fun invoke(p1: RatesItem, p2: RatesMenuItem) {
        viewModel.onContextMenuItemClicked(p1, p2)
    }
}
