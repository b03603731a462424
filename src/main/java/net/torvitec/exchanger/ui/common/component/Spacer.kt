/*
 * Adds empty vertical space of the given height, 16 dp by default, and zero width.
 */
package net.torvitec.exchanger.ui.common.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun VerticalSpacer(height: Dp = 16.dp) {
    Spacer(Modifier.height(height))
}
