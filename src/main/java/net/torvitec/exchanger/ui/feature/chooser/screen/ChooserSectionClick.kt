/*
 * Click handler for one section tab. It stores this tab's index in the shared selected-index state
 * and then reports the section to the callback. The checked flag is ignored.
 */
package net.torvitec.exchanger.ui.feature.chooser.screen

import androidx.compose.runtime.MutableIntState
import net.torvitec.exchanger.domain.model.chooser.ChooserSection

internal class ChooserSectionClick(
    private val selectedSectionIndex: MutableIntState,
    private val index: Int,
    private val onSectionClicked: (ChooserSection) -> Unit,
    private val chooserSection: ChooserSection
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        selectedSectionIndex.intValue = index
        onSectionClicked.invoke(chooserSection)
    }
}
