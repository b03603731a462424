/*
 * Exposes the chooser order from the shared chooser state flows, so callers can read its current
 * value or collect later changes.
 */
package net.torvitec.exchanger.application.interactor.chooser

import kotlinx.coroutines.flow.StateFlow

import net.torvitec.exchange.application.state.chooser.ChooserStateFlows
import net.torvitec.exchanger.domain.entity.chooser.ChooserOrder

class GetChooserOrderInteractor(private val stateFlows: ChooserStateFlows) {

    operator fun invoke(): StateFlow<ChooserOrder> = stateFlows.chooserOrder
}
