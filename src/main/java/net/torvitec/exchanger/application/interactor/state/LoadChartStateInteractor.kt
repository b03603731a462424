package net.torvitec.exchanger.application.interactor.state

import net.torvitec.exchange.application.state.chart.ChartStateFlows
import net.torvitec.exchange.application.state.chart.ChartStateLoader
import net.torvitec.exchange.application.state.chart.ChartStatePersistence

/**
 * Same load, publish, persist sequence as the other state interactors, applied to chart state.
 */
class LoadChartStateInteractor(
        private val stateLoader: ChartStateLoader,
        private val stateFlows: ChartStateFlows,
        private val statePersistence: ChartStatePersistence,
) {
    /**
     * initState runs first so persistence is handed flows already carrying the loaded chart state.
     */
    operator fun invoke() {
        // Load chart state
        val state = stateLoader.loadState()

        // Init it in ChartStateFlows instance
        stateFlows.initState(state)

        // Initialize persistence logic with the same instance
        statePersistence.initialize(stateFlows)
    }
}
