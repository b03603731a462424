package net.torvitec.exchanger.fragment.chooser

import net.torvitec.exchanger.domain.entity.chooser.ChooserOrder
import net.torvitec.exchanger.domain.entity.chooser.ChooserViewMode

/**
 * The chooser's display options: how its codes are sorted and whether they show as tiles or a list.
 */
data class ChooserOptions(val order: ChooserOrder, val mode: ChooserViewMode)
