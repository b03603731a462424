/*
 * Returns the chart pair holder from ChartStateFlows, whose value the pair-editing interactors
 * read and replace.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows

class GetChartPairInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke() = stateFlows.getChartPair()
}
