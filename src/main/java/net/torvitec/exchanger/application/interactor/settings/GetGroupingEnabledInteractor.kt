/*
 * Returns the groupingEnabled state held in ApplicationStateFlows unchanged.
 * SetGroupingEnabledInteractor writes that same state.
 */
package net.torvitec.exchanger.application.interactor.settings

import net.torvitec.exchange.application.state.ApplicationStateFlows

class GetGroupingEnabledInteractor(private val stateFlows: ApplicationStateFlows) {

    operator fun invoke() = stateFlows.groupingEnabled

}
