/*
 * Declares storage of the currency chooser's view mode and ordering, plus a tab index kept per
 * chooser mode and a position kept per chooser section. Every loader has a nullable return type,
 * so callers must supply their own default when nothing is stored.
 */
package net.torvitec.exchanger.settings

import net.torvitec.exchanger.constant.ChooserOrdering
import net.torvitec.exchanger.constant.ChooserViewMode
import net.torvitec.exchanger.domain.chooser.ChooserMode
import net.torvitec.exchanger.domain.chooser.ChooserSection

interface ChooserSettings {
    fun saveChooserViewMode(mode: ChooserViewMode)
    fun loadChooserViewMode(): ChooserViewMode?

    fun saveChooserOrdering(order: ChooserOrdering)
    fun loadChooserOrdering(): ChooserOrdering?

    fun saveChooserTabIndex(mode: ChooserMode, index: Int)
    fun loadChooserTabIndex(mode: ChooserMode): Int?

    fun saveChooserSectionPosition(section: ChooserSection, position: Int)
    fun loadChooserSectionPosition(section: ChooserSection): Int?
}
