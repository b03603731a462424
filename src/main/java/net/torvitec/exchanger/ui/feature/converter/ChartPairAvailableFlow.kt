/*
 * Maps a RatePreference flow to a Boolean chart-availability flow. Each collect call wraps the
 * given collector in a ChartPairAvailableCollector that shares this view model.
 */
package net.torvitec.exchanger.ui.feature.converter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import net.torvitec.exchanger.domain.model.RatePreference

class ChartPairAvailableFlow(
    private val upstream: Flow<RatePreference>,
    private val viewModel: ConverterViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ChartPairAvailableCollector(collector, viewModel))
    }
}
