/*
 * Draws one section's toggle button in a connected chooser row for a given lazy-list index. It
 * takes the section at that index, maps it to a string resource, and marks it checked when the
 * shared selected index matches. All buttons share `maxWidthState` as their minimum width, and
 * each passes it to `ChooserMaxWidthTracker` when positioned. The shape comes from the index's
 * place in `browserSections`.
 */
package net.torvitec.exchanger.ui.feature.chooser.screen

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.chooser.ChooserSection

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
private class ItemContent(
    private val items: List<ChooserSection>,
    private val selectedSectionIndex: MutableIntState,
    private val onSectionClicked: (ChooserSection) -> Unit,
    private val density: Density,
    private val browserSections: List<ChooserSection>,
    private val maxWidthState: MutableState<Dp>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws if `index` is outside `items`, so the caller must supply indices valid for this
        // list.
        val section = items[index]
        val label = when (section) {
            ChooserSection.CURRENCIES -> R.string.chooser_section_currencies
            ChooserSection.CRYPTOCURRENCIES -> R.string.chooser_section_crypto
            ChooserSection.COMMODITIES -> R.string.chooser_section_commodities
            ChooserSection.UNITS_OF_ACCOUNT -> R.string.chooser_section_units_of_account
            ChooserSection.HISTORICAL -> R.string.chooser_section_historical
        }
        // Reading `intValue` from the shared state ties this button's checked look to whichever
        // index is selected.
        val selected = selectedSectionIndex.intValue == index
        // Keyed on all four inputs, so the click handler is rebuilt only when one of them changes.
        val onClick = remember(selectedSectionIndex, index, onSectionClicked, section) {
            ChooserSectionClick(selectedSectionIndex, index, onSectionClicked, section)
        }
        val maxWidth = maxWidthState.value
        ToggleButton(
            checked = selected,
            onCheckedChange = onClick,
            modifier = Modifier
                .widthIn(min = maxWidth)
                .onGloballyPositioned(
                    remember(density) {
                        // Keyed only on `density`; `maxWidthState` is the same object for the life
                        // of this instance.
                        ChooserMaxWidthTracker(density, maxWidthState)
                    }
                ),
            shapes = when (index) {
                // The branches are checked in order, so a lone section gets the leading shape.
                // With three browser sections, index 0 is leading, 2 is trailing and 1 is middle.
                0 -> ButtonGroupDefaults.connectedLeadingButtonShapes()
                browserSections.lastIndex -> ButtonGroupDefaults.connectedTrailingButtonShapes()
                else -> ButtonGroupDefaults.connectedMiddleButtonShapes()
            },
            colors = ToggleButtonDefaults.toggleButtonColors(
                containerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.08f),
            ),
            content = {
                Text(stringResource(label))
            },
        )
    }
}
