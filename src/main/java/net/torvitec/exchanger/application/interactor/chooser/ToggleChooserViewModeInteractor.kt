/*
 * Switches the shared chooser view mode between tile and list. It reads the current mode and
 * writes the other one back to the state flows.
 */
package net.torvitec.exchanger.application.interactor.chooser

import net.torvitec.exchange.application.state.chooser.ChooserStateFlows
import net.torvitec.exchanger.domain.entity.chooser.ChooserViewMode

class ToggleChooserViewModeInteractor(private val stateFlows: ChooserStateFlows) {

    operator fun invoke() {
        val state = stateFlows.chooserViewMode.value
        // This when is exhaustive with no else branch, so adding a ChooserViewMode value forces a
        // new branch here.
        val mode = when (state) {
            ChooserViewMode.TileViewMode -> ChooserViewMode.ListViewMode
            ChooserViewMode.ListViewMode -> ChooserViewMode.TileViewMode
        }
        stateFlows.setChooserViewMode(mode)
    }
}
