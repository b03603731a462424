/*
 * Returns the chart mode state from the shared ChartStateFlows, exactly as getChartMode provides
 * it.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows

class GetChartModeInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke() = stateFlows.getChartMode()
}
