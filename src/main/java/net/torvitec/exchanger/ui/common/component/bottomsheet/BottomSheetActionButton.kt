/*
 * Builds the icon buttons shown in bottom sheets, each wrapped in a plain tooltip. One overload
 * takes a ready painter and label. The other takes a BottomSheetAction and looks up its resources,
 * so action definitions stay as resource ids until composition.
 */
package net.torvitec.exchanger.ui.common.component.bottomsheet

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Shows a 24 dp icon button inside a tooltip box. The label is the tooltip text and also the
 * icon's content description. A null testTag adds no test tag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetActionButton(
    painter: Painter,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null
) {
    // rememberTooltipState keeps the tooltip's visibility across recompositions, and each button
    // holds its own state.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
        tooltip = { PlainTooltip { Text(label) } },
        state = rememberTooltipState()
    ) {
        // The caller's modifier and the optional test tag go on the IconButton, not on the
        // TooltipBox, so size and tags apply to the clickable target.
        IconButton(
            onClick = onClick,
            modifier = modifier.then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
        ) {
            // The tint is fixed, so every sheet action uses the on-surface-variant colour,
            // whatever content colour surrounds it.
            Icon(
                painter = painter,
                contentDescription = label,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * Resolves the action's icon and label resources and delegates to the Painter overload.
 */
@Composable
fun BottomSheetActionButton(
    action: BottomSheetAction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null
) {
    BottomSheetActionButton(
        painter = painterResource(action.icon),
        label = stringResource(action.label),
        onClick = onClick,
        modifier = modifier,
        testTag = testTag
    )
}
