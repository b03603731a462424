/*
 * Exposes the chooser ordering and view mode as two separate read-only state flows, seeded from a
 * fallback state until initState replaces both. The setters replace one value at a time.
 * Collectors see each distinct change.
 */
package net.torvitec.exchange.application.state.chooser

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import net.torvitec.exchanger.domain.entity.chooser.ChooserOrder
import net.torvitec.exchanger.domain.entity.chooser.ChooserViewMode

class ChooserStateFlows(fallbackState: ChooserState) {

    private val mutableChooserOrder = MutableStateFlow(fallbackState.chooserOrder)
    private val mutableChooserViewMode = MutableStateFlow(fallbackState.chooserViewMode)

    /**
     * The two flows are assigned one after another, so a collector may briefly see the new
     * ordering next to the old view mode.
     */
    fun initState(state: ChooserState) {
        mutableChooserOrder.value = state.chooserOrder
        mutableChooserViewMode.value = state.chooserViewMode
    }

    val chooserOrder: StateFlow<ChooserOrder> = mutableChooserOrder

    fun setChooserOrder(order: ChooserOrder) {
        mutableChooserOrder.value = order
    }

    val chooserViewMode: StateFlow<ChooserViewMode> = mutableChooserViewMode

    fun setChooserViewMode(mode: ChooserViewMode) {
        mutableChooserViewMode.value = mode
    }
}
