/*
 * Renders a Material 3 floating action button menu from a list of items, while the caller owns the
 * expansion state through expanded and onExpandedChange. With exactly one item it draws a plain
 * button that runs that item's action directly and keeps the menu collapsed. Otherwise a toggle
 * button opens and closes the menu, and the system back gesture collapses it. Picking an entry
 * collapses the menu before running that entry's action. Accessibility semantics put the toggle
 * first in traversal order and give the last entry an action that closes the menu.
 */
package net.torvitec.exchanger.ui.common.component

import androidx.activity.compose.BackHandler
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonMenu
import androidx.compose.material3.FloatingActionButtonMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleFloatingActionButton
import androidx.compose.material3.animateFloatingActionButton
import androidx.compose.material3.ToggleFloatingActionButtonDefaults.animateIcon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import net.torvitec.exchanger.R

@Composable
fun SimpleFloatingActionButtonMenu(items: List<FloatingActionMenuItem>, expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, visible: Boolean = true) {
    // A single item is shown as a plain floating action button instead of a menu.
    if (items.size == 1) {
        // The size check above guarantees that first() finds an element, and the item's text
        // doubles as the icon's content description.
        val item = items.first()
        FloatingActionButtonMenu(
            expanded = false,
            button = {
                FloatingActionButton(
                    onClick = item.onClick,
                    modifier = Modifier
                        .animateFloatingActionButton(visible = visible, alignment = Alignment.BottomEnd)
                        .then(item.testTag?.let { Modifier.testTag(it) } ?: Modifier)
                ) { Icon(painter = item.icon, contentDescription = stringResource(item.text)) }
            },
            modifier = modifier
        ) {}
        // Returning here skips the toggle, the back handler and the entry list below.
        return
    }

    // The toggle shows the add icon while collapsed and the close icon while expanded.
    val iconStartFab = painterResource(R.drawable.add_24px)
    val iconClose    = painterResource(R.drawable.close_24px)

    val stateExpanded = stringResource(R.string.fab_menu_state_expanded)
    val stateCollapsed = stringResource(R.string.fab_menu_state_collapsed)
    val fabDesc      = stringResource(R.string.fab_menu_toggle)
    val fabCloseDesc  = stringResource(R.string.fab_menu_close)

    // The handler is enabled only while expanded, so back presses pass through to the screen when
    // the menu is collapsed.
    BackHandler(expanded) { onExpandedChange(false) }

    FloatingActionButtonMenu(
        expanded = expanded,
        button = {
            ToggleFloatingActionButton(
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // A traversal index of -1 places the toggle before the entries, which keep
                        // the default of 0, so screen readers reach it first.
                        traversalIndex = -1f
                        stateDescription = if (!expanded) stateCollapsed else stateExpanded
                        contentDescription = fabDesc
                    }
                    .animateFloatingActionButton(visible = visible || expanded, alignment = Alignment.BottomEnd),
                checked = expanded,
                onCheckedChange = { onExpandedChange(!expanded) }
            ) {
                // checkedProgress moves between 0 and 1 as the toggle animates, and the icon swaps
                // at the midpoint, so a progress of 0.6 shows the close icon. derivedStateOf
                // recomposes only when the chosen painter changes, not on every animation frame.
                val iconIndex by remember { derivedStateOf { if (checkedProgress > .5f) iconClose else iconStartFab } }
                Icon(
                    painter = iconIndex,
                    contentDescription = null,
                    modifier = Modifier.animateIcon({ checkedProgress })
                )
            }
        },
        modifier = modifier
    ) {
        // Each entry's click first reports collapse to the caller and then runs its own action.
        items.forEachIndexed { index, item ->
            FloatingActionButtonMenuItem(
                onClick = {
                    onExpandedChange(false)
                    item.onClick()
                },
                text = { Text(stringResource(item.text)) },
                icon = { Icon(painter = item.icon, contentDescription = stringResource(item.text)) },
                modifier = (item.testTag?.let { Modifier.testTag(it) } ?: Modifier)
                    .semantics(mergeDescendants = false) {
                        isTraversalGroup = true
                        // Only the last entry carries the close action, so a screen reader can
                        // dismiss the menu after reaching the end of the list. The lambda returns
                        // true to report the action as handled.
                        if (index == items.size - 1) {
                            customActions = listOf(CustomAccessibilityAction(label = fabCloseDesc) {
                                onExpandedChange(false)
                                true
                            })
                        }
                    }
            )
        }
    }
}
