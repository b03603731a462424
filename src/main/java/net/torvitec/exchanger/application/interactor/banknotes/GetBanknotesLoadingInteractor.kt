/*
 * Exposes the banknote loading flag from the shared ApplicationStateFlows as a StateFlow for
 * observers.
 */
package net.torvitec.exchanger.application.interactor.banknotes

import kotlinx.coroutines.flow.StateFlow
import net.torvitec.exchanger.application.state.ApplicationStateFlows

class GetBanknotesLoadingInteractor(private val stateFlows: ApplicationStateFlows) {
    operator fun invoke(): StateFlow<Boolean> = stateFlows.banknotesLoading
}
