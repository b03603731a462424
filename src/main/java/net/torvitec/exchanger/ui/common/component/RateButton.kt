/*
 * Shows one conversion rate as a rounded, clickable row: the source emblem with "1 <source>", a
 * swap icon, then the target emblem with "<rate> <target>". A tap copies the whole rate line to
 * the clipboard obtained from rememberClipboard, and a long press is handed to the caller's
 * onLongClick. The rate string is displayed exactly as passed in, with no formatting.
 */
package net.torvitec.exchanger.ui.common.component

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.ui.common.rememberClipboard

@Composable
fun RateButton(
    source: Code,
    target: Code,
    rate: String,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val clipboard = rememberClipboard()

    // For example, a source named EUR, rate "1.08" and target USD give "1 EUR = 1.08 USD".
    val copyText = "1 ${source.name} = $rate ${target.name}"

    // The source is remembered so the same instance survives recomposition and the ripple state
    // stays attached to it.
    val interactions = remember { MutableInteractionSource() }

    // The row is clipped before combinedClickable so the ripple stays within the rounded corners.
    // Padding comes after the click modifier, so the padded area also responds to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .combinedClickable(
                interactionSource = interactions,
                indication = ripple(),
                onClick = { clipboard.copy(copyText) },
                onLongClick = onLongClick
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CodeEmblemAsyncImage(code = source, size = 18.dp)

        // This label is the only weighted child, and Row measures unweighted children first. The
        // rate text therefore keeps its full width, and this label takes only the remaining space,
        // ellipsizing when the row is narrow. Because fill is false, it never grows beyond its own
        // text.
        Text(
            text = "1 ${source.name}",
            modifier = Modifier
                .padding(start = 6.dp)
                .weight(weight = 1f, fill = false),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
        )

        // The icon is purely decorative, so it has no content description.
        Icon(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .size(18.dp),
            painter = painterResource(R.drawable.swap_horiz_24px),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )

        CodeEmblemAsyncImage(
            code = target,
            size = 18.dp,
            modifier = Modifier.padding(end = 6.dp)
        )

        Text(
            text = "$rate ${target.name}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
