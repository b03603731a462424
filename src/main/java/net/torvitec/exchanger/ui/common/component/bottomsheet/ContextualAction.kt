package net.torvitec.exchanger.ui.common.component.bottomsheet

import net.torvitec.exchanger.ui.feature.chooser.ChooserContextualAction

/**
 * One row of the chooser's contextual sheet: what it shows and what it reports when clicked.
 */
data class ContextualAction(
    val bottomSheetAction: BottomSheetAction,
    val action: ChooserContextualAction
)
