// Stand-in for the com.garberio Compose settings library (not served): a setting row with a
// switch showing the caller's state, as SettingsScreen calls it; a tap reports the flipped state.
package com.garberio.compose.settings.ui

import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

@Composable
fun SettingsSwitch(
    state: Boolean,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    subtitle: (@Composable () -> Unit)? = null,
    onCheckedChange: (Boolean) -> Unit
) {
    ListItem(
        headlineContent = title,
        modifier = modifier.toggleable(value = state, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange),
        supportingContent = subtitle,
        leadingContent = icon,
        trailingContent = { Switch(checked = state, onCheckedChange = null, enabled = enabled) }
    )
}
