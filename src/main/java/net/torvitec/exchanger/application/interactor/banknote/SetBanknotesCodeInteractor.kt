/*
 * Writes the given code into BanknoteStateFlows as the selected banknote code, without checking it
 * against the available codes.
 */
package net.torvitec.exchanger.application.interactor.banknote

import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows
import net.torvitec.exchanger.domain.entity.code.Code

class SetBanknotesCodeInteractor(private val stateFlows: BanknoteStateFlows) {
    operator fun invoke(code: Code) {
        stateFlows.setBanknotesCode(code)
    }
}
