package net.torvitec.exchanger.application.interactor.state

import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows
import net.torvitec.exchange.application.state.banknote.BanknoteStateLoader
import net.torvitec.exchange.application.state.banknote.BanknoteStatePersistence

/**
 * Same load, publish, persist sequence as the other state interactors, applied to banknote state.
 */
class LoadBanknoteStateInteractor(
        private val stateLoader: BanknoteStateLoader,
        private val stateFlows: BanknoteStateFlows,
        private val statePersistence: BanknoteStatePersistence,
) {
    /**
     * initState runs first so that the persistence object is handed flows already carrying the
     * loaded banknote state.
     */
    operator fun invoke() {
        // Load banknote state
        val state = stateLoader.loadState()

        // Init it in BanknoteStateFlows instance
        stateFlows.initState(state)

        // Initialize persistence logic with the same instance
        statePersistence.initialize(stateFlows)
    }
}
