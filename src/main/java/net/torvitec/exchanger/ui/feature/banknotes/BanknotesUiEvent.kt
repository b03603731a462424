/*
 * Events the banknotes screen emits; the replace and slideshow cases carry the Code to act on.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import net.torvitec.exchanger.domain.model.code.Code

sealed class BanknotesUiEvent {
    data object NavigateToBanknotesChooser : BanknotesUiEvent()
    data class ReplaceBanknotesScreen(val code: Code) : BanknotesUiEvent()
    data class NavigateToSlideshow(val code: Code) : BanknotesUiEvent()
}
