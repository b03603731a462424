/*
 * For each RatePreference received, asks the view model's isChartPairAvailableInteractor about its
 * rate pair and emits the Boolean answer downstream in arrival order.
 */
package net.torvitec.exchanger.ui.feature.converter

import kotlinx.coroutines.flow.FlowCollector

import net.torvitec.exchanger.domain.model.RatePreference

class ChartPairAvailableCollector(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: ConverterViewModel
) : FlowCollector<RatePreference> {
    override suspend fun emit(value: RatePreference) {
        val available = viewModel.isChartPairAvailableInteractor.invoke(value.ratePair())
        downstream.emit(available)
    }
}
