/*
 * Exposes the view model's calculator-button handler as a bound reference that callers invoke with
 * a PairPosition.
 */
package net.torvitec.exchanger.ui.feature.converter.screen

import net.torvitec.exchanger.domain.model.PairPosition
import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel

fun calculatorButtonClick(converterViewModel: ConverterViewModel): (PairPosition) -> Unit =
    converterViewModel::onCalculatorButtonClicked
