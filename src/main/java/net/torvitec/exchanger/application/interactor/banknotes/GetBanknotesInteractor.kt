/*
 * Exposes the banknotes StateFlow held by the shared ApplicationStateFlows, so collectors read its
 * current list and later updates.
 */
package net.torvitec.exchanger.application.interactor.banknotes

import kotlinx.coroutines.flow.StateFlow
import net.torvitec.exchanger.application.state.ApplicationStateFlows
import net.torvitec.exchanger.domain.banknote.RemoteBanknote

class GetBanknotesInteractor(private val stateFlows: ApplicationStateFlows) {
    operator fun invoke(): StateFlow<List<RemoteBanknote>> = stateFlows.banknotes
}
