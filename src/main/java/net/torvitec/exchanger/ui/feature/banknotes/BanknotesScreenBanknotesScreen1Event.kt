/*
 * Turns each banknotes-screen event collected from a flow into a navigation call on the held
 * AppNavigation, so the screen's event stream drives screen replacement, slideshow opening and
 * chooser opening.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.ui.navigation.AppNavigation
import kotlinx.coroutines.flow.FlowCollector

/** Forwards navigation events of the banknotes screen to [AppNavigation]. */
internal class BanknotesUiEventCollector(
    val appNavigation: AppNavigation
) : FlowCollector<BanknotesUiEvent> {

    override suspend fun emit(value: BanknotesUiEvent) {
        // Replacement and slideshow events pass their code on; the chooser branch reads nothing
        // from the event and opens the chooser in BANKNOTES_FOR mode.
        when (value) {
            is BanknotesUiEvent.ReplaceBanknotesScreen -> appNavigation.replaceBanknotes(value.code)
            is BanknotesUiEvent.NavigateToSlideshow -> appNavigation.openSlideshow(value.code)
            is BanknotesUiEvent.NavigateToBanknotesChooser -> appNavigation.openChooser(ChooserMode.BANKNOTES_FOR)
        }
    }
}
