/*
 * Writes the grouping flag into the shared ApplicationStateFlows. GetGroupingEnabledInteractor
 * then reads that state back.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchange.application.state.ApplicationStateFlows

class SetGroupingEnabledInteractor(private val stateFlows: ApplicationStateFlows) {

    operator fun invoke(enabled: Boolean) {
        stateFlows.setGroupingEnabled(enabled)
    }

}
