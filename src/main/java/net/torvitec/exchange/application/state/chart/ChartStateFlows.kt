/*
 * Holds the chart's live state as separate MutableStateFlows, seeded from a fallback ChartState
 * and then overwritten by initState with loaded values. Callers read through the StateFlow getters
 * and write through the setters, while ChartStatePersistence collects the pair, range and mode
 * flows to save them.
 */
package net.torvitec.exchange.application.state.chart

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import net.torvitec.exchanger.domain.entity.chart.ChartMode
import net.torvitec.exchanger.domain.entity.chart.ChartRange
import net.torvitec.exchanger.domain.entity.chart.ChartSeries
import net.torvitec.exchanger.domain.entity.code.CodePair

class ChartStateFlows(fallbackState: ChartState) {
    private val chartPair = MutableStateFlow(fallbackState.chartPair)
    private val chartRange = MutableStateFlow(fallbackState.chartRange)
    private val chartMode = MutableStateFlow(fallbackState.chartMode)
    /**
     * Loading and series are not part of ChartState, so they start as false and null, and
     * initState leaves them untouched.
     */
    private val chartLoading = MutableStateFlow(false)
    private val chartSeries = MutableStateFlow(null as ChartSeries?)

    fun initState(state: ChartState) {
        chartPair.value = state.chartPair
        chartRange.value = state.chartRange
        chartMode.value = state.chartMode
    }

    fun getChartPair(): StateFlow<CodePair> = chartPair
    /**
     * Assigning a value equal to the current one emits nothing, because MutableStateFlow compares
     * values by equality.
     */
    fun setChartPair(value: CodePair) { chartPair.value = value }

    fun getChartRange(): StateFlow<ChartRange> = chartRange
    fun setChartRange(value: ChartRange) { chartRange.value = value }

    fun getChartMode(): StateFlow<ChartMode> = chartMode
    fun setChartMode(value: ChartMode) { chartMode.value = value }

    fun getLoading(): StateFlow<Boolean> = chartLoading
    fun setLoading(value: Boolean) { chartLoading.value = value }

    fun getSeries(): StateFlow<ChartSeries?> = chartSeries
    fun setSeries(value: ChartSeries?) { chartSeries.value = value }
}
