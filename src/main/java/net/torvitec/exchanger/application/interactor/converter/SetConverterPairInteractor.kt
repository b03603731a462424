/*
 * Publishes a whole code pair to the shared converter state flows in one call, replacing the
 * current pair.
 */
package net.torvitec.exchanger.application.interactor.converter

import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchanger.domain.entity.code.CodePair

class SetConverterPairInteractor(private val stateFlows: ConverterStateFlows) {

    operator fun invoke(pair: CodePair) {
        stateFlows.setConverterPair(pair)
    }
}
