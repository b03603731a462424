/*
 * Exposes the chooser view mode from the shared chooser state flows as a read-only StateFlow that
 * callers can read or collect.
 */
package net.torvitec.exchanger.application.interactor.chooser

import kotlinx.coroutines.flow.StateFlow

import net.torvitec.exchange.application.state.chooser.ChooserStateFlows
import net.torvitec.exchanger.domain.entity.chooser.ChooserViewMode

class GetChooserViewModeInteractor(private val stateFlows: ChooserStateFlows) {

    operator fun invoke(): StateFlow<ChooserViewMode> = stateFlows.chooserViewMode
}
