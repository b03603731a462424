/*
 * Adapts RatesViewModel to a (RatesItem) -> Unit callback, handing each item straight to
 * onInvertRateClicked with no checks.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import net.torvitec.exchanger.domain.model.RatesItem
import net.torvitec.exchanger.ui.feature.rates.RatesViewModel

class InvertRateClickedFunction(
    private val viewModel: RatesViewModel,
) : (RatesItem) -> Unit {
    override fun invoke(value: RatesItem) {
        viewModel.onInvertRateClicked(value)
    }
}
