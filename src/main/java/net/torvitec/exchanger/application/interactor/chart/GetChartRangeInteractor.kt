/*
 * Returns the chart range state from the shared ChartStateFlows, exactly as getChartRange provides
 * it.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows

class GetChartRangeInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke() = stateFlows.getChartRange()
}
