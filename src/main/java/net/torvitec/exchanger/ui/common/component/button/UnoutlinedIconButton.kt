/*
 * Wraps IconButton with a painter icon. The icon takes the button's content colour, and a null
 * contentDescription keeps it from being announced by accessibility services.
 */
package net.torvitec.exchanger.ui.common.component.button

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * An icon button with no outline or container: just the icon in the standard touch target.
 */
@Composable
fun UnoutlinedIconButton(
    painter: Painter,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painter = painter, contentDescription = contentDescription)
    }
}
