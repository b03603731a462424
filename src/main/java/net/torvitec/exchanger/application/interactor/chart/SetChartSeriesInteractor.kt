/*
 * Writes a series into shared chart state; passing null clears it, as LoadChartInteractor does
 * before it loads.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows
import net.torvitec.exchanger.domain.entity.chart.ChartSeries

class SetChartSeriesInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke(series: ChartSeries?) {
        stateFlows.setSeries(series)
    }
}
