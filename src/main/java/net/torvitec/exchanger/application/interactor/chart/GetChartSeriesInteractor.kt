/*
 * Returns the series state, which LoadChartInteractor sets to null while loading and fills on
 * success.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows

class GetChartSeriesInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke() = stateFlows.getSeries()
}
