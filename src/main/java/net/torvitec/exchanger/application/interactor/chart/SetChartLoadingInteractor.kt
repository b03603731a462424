/*
 * Writes the loading flag straight into the shared chart state that LoadChartInteractor also sets.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows

class SetChartLoadingInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke(isLoading: Boolean) {
        stateFlows.setLoading(isLoading)
    }
}
