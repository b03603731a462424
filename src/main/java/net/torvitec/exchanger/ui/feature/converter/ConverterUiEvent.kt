/*
 * Defines the events the converter screen emits: replacing the screen, navigating to calculators,
 * charts or the chooser, and opening a browser URL.
 */
package net.torvitec.exchanger.ui.feature.converter

import java.math.BigDecimal

import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair

/**
 * Because the class is sealed, an exhaustive `when` over these events must handle all six
 * subclasses.
 */
sealed class ConverterUiEvent {
    data class ReplaceConverterScreen(val pair: CodePair, val amount: Amount) : ConverterUiEvent()
    data class NavigateToAmountCalculator(val code: Code, val quantity: BigDecimal) : ConverterUiEvent()
    data class NavigateToRateCalculator(val pair: CodePair, val quantity: BigDecimal) : ConverterUiEvent()
    data class NavigateToCharts(val pair: CodePair) : ConverterUiEvent()
    data class NavigateToChooser(val mode: ChooserMode) : ConverterUiEvent()
    data class OpenWebBrowser(val url: String) : ConverterUiEvent()
}
