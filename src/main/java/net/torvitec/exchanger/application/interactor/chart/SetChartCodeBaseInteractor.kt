package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows
import net.torvitec.exchanger.domain.entity.code.Code

class SetChartCodeBaseInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke(code: Code) {
        val chartPair = stateFlows.getChartPair().value

        // Construct the new chart pair with the specified base code
        val newChartPair = chartPair.copy(base = code)

        // Only the base changes; the quote is kept from the current pair.
        stateFlows.setChartPair(newChartPair)
    }
}
