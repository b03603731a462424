/*
 * Forwards a chosen Code to setBanknotesCode on the shared ApplicationStateFlows, with no checking
 * done here.
 */
package net.torvitec.exchanger.application.interactor.banknotes

import net.torvitec.exchanger.application.state.ApplicationStateFlows
import net.torvitec.exchanger.domain.code.Code

class SetBanknotesCodeInteractor(private val stateFlows: ApplicationStateFlows) {
    operator fun invoke(code: Code) {
        stateFlows.setBanknotesCode(code)
    }
}
