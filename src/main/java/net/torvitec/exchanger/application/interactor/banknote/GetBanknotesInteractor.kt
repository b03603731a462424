/*
 * Invoking returns the banknotes property of BanknoteStateFlows, the shared state holding the
 * current banknote list.
 */
package net.torvitec.exchanger.application.interactor.banknote

import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows

class GetBanknotesInteractor(private val stateFlows: BanknoteStateFlows) {
    operator fun invoke() = stateFlows.banknotes
}
