/*
 * Passes the given RemoteBanknote list unchanged to setBanknotes on the shared
 * ApplicationStateFlows, with no filtering or validation here.
 */
package net.torvitec.exchanger.application.interactor.banknotes

import net.torvitec.exchanger.application.state.ApplicationStateFlows
import net.torvitec.exchanger.domain.banknote.RemoteBanknote

class SetBanknotesInteractor(private val stateFlows: ApplicationStateFlows) {
    operator fun invoke(values: List<RemoteBanknote>) {
        stateFlows.setBanknotes(values)
    }
}
