/*
 * Defines the one-shot events the chooser screen model emits: a finished selection carrying its
 * mode and code, a search request, and three per-code navigation requests.
 */
package net.torvitec.exchanger.ui.feature.chooser

import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.code.Code

sealed class ChooserUiEvent {
    class SelectionComplete(val mode: ChooserMode, val code: Code) : ChooserUiEvent()
    data object SearchButtonClicked : ChooserUiEvent()
    class NavigateToBanknotes(val code: Code) : ChooserUiEvent()
    class OpenGrokipedia(val code: Code) : ChooserUiEvent()
    class OpenWikipedia(val code: Code) : ChooserUiEvent()
}
