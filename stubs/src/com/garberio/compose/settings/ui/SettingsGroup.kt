// Stand-in for the com.garberio Compose settings library (not served): the settings group as
// SettingsScreen calls it, a titled column of setting rows.
package com.garberio.compose.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SettingsGroup(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    title: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(modifier = modifier.padding(contentPadding)) {
        if (title != null) {
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                ProvideTextStyle(MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.primary)) {
                    title()
                }
            }
        }
        content()
    }
}
