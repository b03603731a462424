/*
 * Keeps the selected section and tab index in step with list scrolling. Whenever the first visible
 * item changes, it picks the section whose start index is the last one not past that item.
 */
package net.torvitec.exchanger.ui.feature.chooser.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import net.torvitec.exchanger.domain.model.chooser.ChooserSection
import net.torvitec.exchanger.ui.feature.chooser.domain.ChooserSectionCodes

internal suspend fun syncSelectedSection(
    listState: LazyListState,
    itemIndexToSection: List<Pair<Int, ChooserSection>>,
    chooserSections: List<ChooserSectionCodes>,
    selectedTabIndex: MutableIntState,
    selectedSection: MutableState<ChooserSection?>
) {
    // snapshotFlow emits only when the index changes, and collect suspends until the caller's
    // coroutine is cancelled.
    snapshotFlow { listState.firstVisibleItemIndex }
        .collect { firstVisibleItemIndex ->
            val section = itemIndexToSection.lastOrNull { entry ->
                entry.first <= firstVisibleItemIndex
            }?.second

            // This is -1 if the section is absent from chooserSections, and that -1 would still be
            // written below.
            val index = chooserSections.indexOfFirst { entry ->
                entry.section == section
            }

            // State changes only for a found, different section. With starts at 0 and 12, first
            // visible 15 selects the section at 12, and scrolling to 14 changes nothing.
            if (section != null && section != selectedSection.value) {
                selectedSection.value = section
                selectedTabIndex.intValue = index
            }
        }
}
