/*
 * Renders a single entry of a lazily built list dialog, reading the entry by index from a shared
 * items list and its label from a parallel label array. Whether the entry is selected comes from
 * an equality check against the current selection. A click reports the item through the callback
 * and then clears the shared showDialog state that the caller watches.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * One row of the list dialog: a radio button with the item's label.
 * Clicking the row selects the item and closes the dialog.
 */
class SettingsScreenKtListDialogItemContent(
    private val items: List<Any?>,
    private val selectedItem: Any?,
    private val onItemSelected: (Any?) -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val itemLabels: Array<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be in range for both items and itemLabels, which are read at the same
        // position, so the two must have the same length or the lookup throws
        // IndexOutOfBoundsException.
        val item = items[index]
        // Uses ==, so equals() decides the match: a null selectedItem marks any null entry as
        // selected, and equal duplicate items all show as selected at once.
        val isSelected: Boolean = selectedItem == item
        // The radio button has a null onClick, so only the row's clickable modifier handles taps,
        // and the transparent container lets the dialog's own background show through.
        ListItem(
            headlineContent = {
                Text(
                    text = itemLabels[index],
                    color = if (isSelected) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                    style = MaterialTheme.typography.bodyLarge
                )
            },
            modifier = Modifier.clickable {
                // The callback runs before the flag is cleared, so the choice is reported before
                // the state write that hides the dialog.
                onItemSelected(item)
                showDialog.value = false
            },
            leadingContent = {
                RadioButton(
                    selected = isSelected,
                    onClick = null,
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colorScheme.primary)
                )
            },
            colors = ListItemDefaults.colors(containerColor = Color.Transparent)
        )
    }
}
