// Stand-in for the com.garberio Compose settings library (not served): a clickable setting row
// with title, optional icon, subtitle and trailing action, as SettingsScreen calls it.
package com.garberio.compose.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SettingsMenuLink(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    subtitle: (@Composable () -> Unit)? = null,
    action: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    ListItem(
        headlineContent = title,
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        supportingContent = subtitle,
        leadingContent = icon,
        trailingContent = action
    )
}
