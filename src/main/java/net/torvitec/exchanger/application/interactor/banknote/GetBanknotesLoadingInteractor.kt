/*
 * Invoking returns the banknotesLoading property of BanknoteStateFlows, through which callers can
 * observe whether a banknote load is running.
 */
package net.torvitec.exchanger.application.interactor.banknote

import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows

class GetBanknotesLoadingInteractor(private val stateFlows: BanknoteStateFlows) {
    operator fun invoke() = stateFlows.banknotesLoading
}
