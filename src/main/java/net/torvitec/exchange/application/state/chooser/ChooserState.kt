/*
 * Pairs a chooser ordering with a view mode so both load and initialize together.
 */
package net.torvitec.exchange.application.state.chooser

import net.torvitec.exchanger.domain.entity.chooser.ChooserOrder
import net.torvitec.exchanger.domain.entity.chooser.ChooserViewMode

data class ChooserState(
    val chooserOrder: ChooserOrder,
    val chooserViewMode: ChooserViewMode
)
