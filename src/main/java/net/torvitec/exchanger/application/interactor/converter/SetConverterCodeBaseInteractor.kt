/*
 * Replaces only the base code of the current converter pair and keeps its other fields. It then
 * publishes the updated pair to the state flows.
 */
package net.torvitec.exchanger.application.interactor.converter

import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchanger.domain.entity.code.Code

class SetConverterCodeBaseInteractor(private val stateFlows: ConverterStateFlows) {

    operator fun invoke(code: Code) {
        val pair = stateFlows.converterPair.value.copy(base = code)
        stateFlows.setConverterPair(pair)
    }
}
