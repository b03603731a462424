package net.torvitec.exchanger.application.interactor.state

import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchange.application.state.converter.ConverterStateLoader
import net.torvitec.exchange.application.state.converter.ConverterStatePersistence

/**
 * Same load, publish, persist sequence as the other state interactors, applied to converter state.
 */
class LoadConverterStateInteractor(
        private val stateLoader: ConverterStateLoader,
        private val stateFlows: ConverterStateFlows,
        private val statePersistence: ConverterStatePersistence,
) {
    /**
     * initState runs first so that the persistence object is handed flows already carrying the
     * loaded converter state.
     */
    operator fun invoke() {
        // Load converter state
        val state = stateLoader.loadState()

        // Init it in ConverterStateFlows instance
        stateFlows.initState(state)

        // Initialize persistence logic with the same instance
        statePersistence.initialize(stateFlows)
    }
}
