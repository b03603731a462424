/*
 * Replaces the whole chart pair in shared state, unlike the base and quote setters, which copy the
 * current pair and change one side.
 */
package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows
import net.torvitec.exchanger.domain.entity.code.CodePair

class SetChartPairInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke(pair: CodePair) {
        stateFlows.setChartPair(pair)
    }
}
