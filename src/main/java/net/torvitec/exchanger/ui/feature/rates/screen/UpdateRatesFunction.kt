/*
 * Adapts RatesViewModel to a no-argument callback that calls updateRates each time it is invoked.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import net.torvitec.exchanger.ui.feature.rates.RatesViewModel

class UpdateRatesFunction(private val viewModel: RatesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateRates()
    }
}
