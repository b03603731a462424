/*
 * Renders a full-width, clickable outlined card showing a code's emblem, its name and a trailing
 * down-arrow, and calls the given callback when tapped. The name sits in a weighted inner row, so
 * it shrinks and ellipsizes before the emblem or arrow lose space. A museum icon follows the name
 * only when Historical reports the code as historical.
 */
package net.torvitec.exchanger.ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.category.Historical
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.extension.nameResource

/**
 * The card is at least 56 dp tall, and function is passed straight to onClick, so a tap on the
 * card invokes it.
 */
@Composable
fun CodeSelector(code: Code, function: () -> Unit) {
    OutlinedCard(
        onClick = function,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.0.dp),
        colors = CardDefaults.outlinedCardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.0.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 16.0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SelectorCodeEmblem(code)

            // Weight 1 gives this row all the width left after the emblem and the arrow, which
            // keeps the arrow at the right edge.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.0.dp),
                horizontalArrangement = Arrangement.spacedBy(space = 8.0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With fill = false the name takes only the width it needs, so the museum icon
                // sits right after it, and a name too long for the row is cut to one line with an
                // ellipsis.
                Text(
                    text = code.nameResource,
                    modifier = Modifier.weight(1f, fill = false),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                if (Historical.INSTANCE.isHistorical(code)) {
                    // Size the icon to match the current font size
                    val lineHeight = with(LocalDensity.current) {
                        // fontSize is in sp, so toPx applies both density and font scale before
                        // converting back to dp; for example, 16 sp at font scale 1.5 and density
                        // 2 gives 48 px, which is 24 dp.
                        LocalTextStyle.current.fontSize.toPx().toDp()
                    }

                    Icon(
                        modifier = Modifier
                            .size(lineHeight)
                            .offset(y = (-1).dp),
                        painter = painterResource(R.drawable.museum_24px),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }

            Icon(
                painter = painterResource(R.drawable.keyboard_arrow_down_24px),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
