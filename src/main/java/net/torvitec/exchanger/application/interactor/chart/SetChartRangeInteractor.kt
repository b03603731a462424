/*
 * Stores the chosen chart range in the shared ChartStateFlows, where GetChartRangeInteractor reads
 * it back.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows
import net.torvitec.exchanger.domain.entity.chart.ChartRange

class SetChartRangeInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke(range: ChartRange) {
        stateFlows.setChartRange(range)
    }
}
