/*
 * Flips the shared chooser order between Name and Code. It reads the current value and writes the
 * opposite one back.
 */
package net.torvitec.exchanger.application.interactor.chooser

import net.torvitec.exchange.application.state.chooser.ChooserStateFlows
import net.torvitec.exchanger.domain.entity.chooser.ChooserOrder

class ToggleChooserOrderInteractor(private val stateFlows: ChooserStateFlows) {

    operator fun invoke() {
        val state = stateFlows.chooserOrder.value
        // This when is exhaustive with no else branch, so adding a ChooserOrder value stops
        // compilation until it gets a branch.
        val order = when (state) {
            ChooserOrder.Name -> ChooserOrder.Code
            ChooserOrder.Code -> ChooserOrder.Name
        }
        stateFlows.setChooserOrder(order)
    }
}
