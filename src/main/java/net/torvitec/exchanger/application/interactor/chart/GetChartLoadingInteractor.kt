/*
 * Returns the chart loading state from the shared ChartStateFlows, exactly as getLoading provides
 * it.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows

class GetChartLoadingInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke() = stateFlows.getLoading()
}
