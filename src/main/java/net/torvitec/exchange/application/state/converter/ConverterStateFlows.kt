/*
 * Keeps the converter pair and amount in two separate MutableStateFlows, starting from a fallback
 * state and exposing each as a read-only StateFlow. Callers replace the values through the setters
 * or through initState, and observers collect them one field at a time.
 */
package net.torvitec.exchange.application.state.converter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import net.torvitec.exchanger.domain.entity.Amount
import net.torvitec.exchanger.domain.entity.code.CodePair

class ConverterStateFlows(fallbackState: ConverterState) {

    private val pairFlow = MutableStateFlow(fallbackState.converterPair)

    private val amountFlow = MutableStateFlow(fallbackState.converterAmount)

    /**
     * Writes the pair first and then the amount, so a collector can see the new pair while the
     * amount is still the old one. A value equal to the current one causes no new emission.
     */
    fun initState(state: ConverterState) {
        pairFlow.value = state.converterPair
        amountFlow.value = state.converterAmount
    }

    val converterPair: StateFlow<CodePair> = pairFlow

    fun setConverterPair(pair: CodePair) {
        pairFlow.value = pair
    }

    val converterAmount: StateFlow<Amount> = amountFlow

    fun setConverterAmount(amount: Amount) {
        amountFlow.value = amount
    }
}
