/*
 * Renders one tappable list row for a Code: its localized name as headline, the raw code name in
 * monospace below it with indicator icons, an emblem at the start and an overflow button at the
 * end. Tapping the row reports the code through onClick, while the trailing button reports it
 * through onActionClick, so callers can tell selection apart from per-item actions. The home and
 * favourite markers are mutually exclusive, with home winning, and the historical marker is
 * decided separately from both.
 */
package net.torvitec.exchanger.ui.common.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.category.Historical
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.extension.nameResource

@Composable
fun CodeListItem(
    code: Code,
    onClick: (Code) -> Unit,
    onActionClick: (Code) -> Unit,
    isHome: Boolean = false,
    isFavourite: Boolean = false,
) {

    // The clickable Box wraps the whole ListItem, so a tap anywhere on the row selects the code,
    // while the trailing IconButton handles its own taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(code) }
    ) {
        // Headline and code text are both capped at one line with an ellipsis, so long names
        // truncate instead of wrapping.
        ListItem(
            headlineContent = {
                Text(
                    text = code.nameResource,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
            },
            supportingContent = {
                // Indicator icons are sized to match the code text beside them
                val iconSize = with(LocalDensity.current) {
                    // Converts the bodyMedium font size from sp to dp through the current density,
                    // then scales it by 1.05; with font scale 1, a 14sp size gives 14dp and then
                    // 14.7dp.
                    MaterialTheme.typography.bodyMedium.fontSize.toDp()
                } * 1.05f
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The raw code name sits first in the Row, and the 4dp spacing keeps it apart
                    // from any indicator icons that follow.
                    Text(
                        text = code.name,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontFamily = FontFamily.Monospace,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Because this is an if/else-if, a code that is both home and favourite shows
                    // only the home icon.
                    if (isHome) {
                        Icon(
                            painter = painterResource(R.drawable.home_24px),
                            contentDescription = null,
                            modifier = Modifier
                                .size(iconSize)
                                .offset(y = (-1).dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    } else if (isFavourite) {
                        // Like the other indicators, it is raised 1dp from its centred position in
                        // the Row.
                        Icon(
                            painter = painterResource(R.drawable.favorite_24px),
                            contentDescription = null,
                            modifier = Modifier
                                .size(iconSize)
                                .offset(y = (-1).dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                    // This check sits outside the home/favourite chain, so a row can show two
                    // indicators, for example favourite plus museum, and this one takes the muted
                    // onSurfaceVariant tint rather than primary.
                    if (Historical.INSTANCE.isHistorical(code)) {
                        Icon(
                            painter = painterResource(R.drawable.museum_24px),
                            contentDescription = null,
                            modifier = Modifier
                                .size(iconSize)
                                .offset(y = (-1).dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            },
            leadingContent = {
                TwoLineListItemCodeEmblem(code = code)
            },
            trailingContent = {
                IconButton(
                    onClick = { onActionClick(code) },
                    modifier = Modifier.offset(x = 12.dp)
                ) {
                    // The trailing button is shifted 12dp toward the end edge, and its taps go
                    // only to onActionClick, never to the row's onClick.
                    Icon(
                        painter = painterResource(R.drawable.more_vert_24px),
                        contentDescription = null
                    )
                }
            })
    }
}
