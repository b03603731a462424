/*
 * Passes a new amount straight into the shared converter state flows, with no checks or changes
 * here.
 */
package net.torvitec.exchanger.application.interactor.converter

import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchanger.domain.entity.Amount

class SetConverterAmountInteractor(private val stateFlows: ConverterStateFlows) {

    operator fun invoke(amount: Amount) {
        stateFlows.setConverterAmount(amount)
    }
}
