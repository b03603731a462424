/*
 * Starts application state in a fixed order: it loads a saved snapshot, seeds the shared state
 * flows with it, then hands those flows to persistence.
 */
package net.torvitec.exchanger.application.interactor

import net.torvitec.exchanger.application.state.ApplicationStateFlows
import net.torvitec.exchanger.application.state.ApplicationStateLoader
import net.torvitec.exchanger.application.state.ApplicationStatePersistence

class LoadApplicationStateInteractor(
    private val stateLoader: ApplicationStateLoader,
    private val stateFlows: ApplicationStateFlows,
    private val statePersistence: ApplicationStatePersistence
) {
    operator fun invoke() {
        val state = stateLoader.loadState()
        stateFlows.initState(state)
        // Called last, so persistence gets flows that already hold the loaded state.
        statePersistence.initialize(stateFlows)
    }
}
