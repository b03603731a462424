/*
 * Provides an outlined icon button that borrows OutlinedTextFieldDefaults.shape, so its corners
 * match text fields. The tint defaults to the content colour at the place where the caller
 * composes it.
 */
package net.torvitec.exchanger.ui.common.component.button

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * An outlined icon button shaped like an outlined text field, so it can stand beside one; its
 * size comes from the modifier.
 */
@Composable
fun BasicOutlinedIconButton(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current
) {
    // No size is set here; without a size modifier the button takes OutlinedIconButton's default
    // size.
    OutlinedIconButton(onClick = onClick, modifier = modifier, shape = OutlinedTextFieldDefaults.shape) {
        Icon(painter = painter, contentDescription = contentDescription, tint = tint)
    }
}
