/*
 * Sets the banknote loading flag in BanknoteStateFlows directly to the given value, independent of
 * any load in progress.
 */
package net.torvitec.exchanger.application.interactor.banknote

import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows

class SetBanknotesLoadingInteractor(private val stateFlows: BanknoteStateFlows) {
    operator fun invoke(loading: Boolean) {
        stateFlows.setBanknotesLoading(loading)
    }
}
