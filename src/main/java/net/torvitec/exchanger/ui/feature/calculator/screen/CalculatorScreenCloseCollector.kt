/*
 * Turns each calculator close event into one onClose call, passing the quantity when the close was
 * modified and null when it was not.
 */
package net.torvitec.exchanger.ui.feature.calculator.screen

import kotlinx.coroutines.flow.FlowCollector
import net.torvitec.exchanger.ui.feature.calculator.CalculatorUiEvent

private class CalculatorScreenCloseCollector(
    private val onClose: (Quantity?) -> Unit
) : FlowCollector<CalculatorUiEvent> {
    override suspend fun emit(value: CalculatorUiEvent) {
        when (value) {
            is CalculatorUiEvent.CloseModified -> {
                onClose(value.quantity)
            }

            is CalculatorUiEvent.CloseUnmodified -> {
                // Null is the only signal that nothing changed, so callers must treat a null
                // quantity as an unmodified close.
                onClose(null)
            }
        }
    }
}
