/*
 * Reads the current chart pair, builds its inverse() and writes that back, so every reader of the
 * shared pair sees the inverted pair.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows

class InvertChartPairInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke() {
        val chartPair = stateFlows.getChartPair().value

        // Invert the chart code pair
        val newChartPair = chartPair.inverse()

        // Emit new pair
        stateFlows.setChartPair(newChartPair)
    }
}
