/*
 * Exposes the selected banknote code by returning the banknotesCode property of BanknoteStateFlows
 * unchanged.
 */
package net.torvitec.exchanger.application.interactor.banknote

import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows

class GetBanknotesCodeInteractor(private val stateFlows: BanknoteStateFlows) {
    operator fun invoke() = stateFlows.banknotesCode
}
