package net.torvitec.exchanger.application.interactor.chart

import net.torvitec.exchange.application.state.chart.ChartStateFlows
import net.torvitec.exchanger.domain.entity.code.Code

class SetChartCodeQuoteInteractor(private val stateFlows: ChartStateFlows) {

    operator fun invoke(code: Code) {
        val chartPair = stateFlows.getChartPair().value

        // Construct the new chart pair with the specified quote code
        val newChartPair = chartPair.copy(quote = code)

        // Only the quote changes; the base is kept from the current pair.
        stateFlows.setChartPair(newChartPair)
    }
}
