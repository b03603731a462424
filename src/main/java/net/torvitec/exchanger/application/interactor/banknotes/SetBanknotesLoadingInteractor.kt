/*
 * Writes the banknote loading flag into the shared ApplicationStateFlows through
 * setBanknotesLoading.
 */
package net.torvitec.exchanger.application.interactor.banknotes

import net.torvitec.exchanger.application.state.ApplicationStateFlows

class SetBanknotesLoadingInteractor(private val stateFlows: ApplicationStateFlows) {
    operator fun invoke(value: Boolean) {
        stateFlows.setBanknotesLoading(value)
    }
}
