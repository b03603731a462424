/*
 * Replaces the banknote list in BanknoteStateFlows with the supplied values, bypassing the loading
 * flag and request tracking used by LoadBanknotesInteractor.
 */
package net.torvitec.exchanger.application.interactor.banknote

import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows
import net.torvitec.exchanger.domain.entity.banknote.RemoteBanknote

class SetBanknotesInteractor(private val stateFlows: BanknoteStateFlows) {
    operator fun invoke(values: List<RemoteBanknote>) {
        stateFlows.setBanknotes(values)
    }
}
