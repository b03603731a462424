/*
 * Defines the two close events the calculator screen receives: close without changes, or close
 * with a new quantity.
 */
package net.torvitec.exchanger.ui.feature.calculator

import java.math.BigDecimal

sealed class CalculatorUiEvent {

    data object CloseUnmodified : CalculatorUiEvent()

    data class CloseModified(val quantity: BigDecimal) : CalculatorUiEvent()
}
