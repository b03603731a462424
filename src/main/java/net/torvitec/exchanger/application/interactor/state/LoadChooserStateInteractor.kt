/*
 * Loads the stored chooser state, puts it into the shared ChooserStateFlows, then gives that same
 * flows object to the persistence component.
 */
package net.torvitec.exchanger.application.interactor.state

import net.torvitec.exchange.application.state.chooser.ChooserStateFlows
import net.torvitec.exchange.application.state.chooser.ChooserStateLoader
import net.torvitec.exchange.application.state.chooser.ChooserStatePersistence

class LoadChooserStateInteractor(
        private val stateLoader: ChooserStateLoader,
        private val stateFlows: ChooserStateFlows,
        private val statePersistence: ChooserStatePersistence,
) {
    /**
     * Keep this order: persistence is initialized only after initState, so it receives flows that
     * already hold the loaded state.
     */
    operator fun invoke() {
        // Load state
        val state = stateLoader.loadState()

        // Init it in ChooserStateFlows instance
        stateFlows.initState(state)

        // Initialize persistence logic with the same instance
        statePersistence.initialize(stateFlows)
    }
}
