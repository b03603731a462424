/*
 * Lists the destinations the rates screen can ask to open, each case carrying the data it needs;
 * because the class is sealed, a when over it can cover every case without an else branch.
 */
package net.torvitec.exchanger.ui.feature.rates

import java.math.BigDecimal
import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair

sealed class RatesUiEvent {
    data class OpenChooser(val mode: ChooserMode) : RatesUiEvent()
    data class OpenConverter(val pair: CodePair, val amount: Amount) : RatesUiEvent()
    data class OpenCharts(val pair: CodePair) : RatesUiEvent()
    data class OpenCalculator(val code: Code, val quantity: BigDecimal) : RatesUiEvent()
    data class OpenBanknotes(val code: Code) : RatesUiEvent()
    data class OpenWikipedia(val code: Code) : RatesUiEvent()
    data class OpenGrokipedia(val code: Code) : RatesUiEvent()
    data class OpenWebBrowser(val url: String) : RatesUiEvent()
    /**
     * A data object because it carries no data, so one shared instance serves every request and
     * gets a readable toString.
     */
    data object OpenFavourites : RatesUiEvent()
}
