package net.torvitec.exchanger.application.interactor.state

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.ApplicationStateLoader
import net.torvitec.exchange.application.state.ApplicationStatePersistence

/**
 * Each state area is loaded, published into its flows, and handed to persistence in that order, so
 * persistence receives flows already holding the loaded state.
 */
class LoadApplicationStateInteractor(
        private val stateLoader: ApplicationStateLoader,
        private val stateFlows: ApplicationStateFlows,
        private val statePersistence: ApplicationStatePersistence
) {
    /**
     * initState must run before initialize, otherwise persistence would be given flows that do not
     * yet hold the loaded state.
     */
    operator fun invoke() {
        // Load application state
        val state = stateLoader.loadState()

        // Init it in ApplicationStateFlows instance
        stateFlows.initState(state)

        // Initialize persistence logic with the same instance
        statePersistence.initialize(stateFlows)
    }
}
