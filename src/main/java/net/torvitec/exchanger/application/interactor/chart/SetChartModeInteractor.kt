/*
 * Stores the chosen chart mode in the shared ChartStateFlows, where GetChartModeInteractor reads
 * it back.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows
import net.torvitec.exchanger.domain.entity.chart.ChartMode

class SetChartModeInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke(mode: ChartMode) {
        stateFlows.setChartMode(mode)
    }
}
