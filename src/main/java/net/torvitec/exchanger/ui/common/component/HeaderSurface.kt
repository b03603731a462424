/*
 * Provides two header building blocks: a flat surface painted with the theme's surfaceContainer
 * color, and a full-width column that pads and spaces header content. Both take caller content, so
 * the column can be placed inside the surface to lay out header rows on that tinted background.
 */
package net.torvitec.exchanger.ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun HeaderColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 0.dp,
        end = 16.dp,
        bottom = 16.dp
    ),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    // Padding is applied before fillMaxWidth, so the column fills whatever width is left inside
    // the padding. The default padding has no top inset, so the first child starts flush with the
    // top edge.
    Column(
        modifier = modifier
            .padding(contentPadding)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}

@Composable
fun HeaderSurface(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Shadow elevation is zero, so the header is set apart from the content below only by its
    // container color, not by a shadow.
    Surface(
        modifier = modifier,
        color = MaterialTheme.colorScheme.surfaceContainer,
        shadowElevation = 0.dp,
        content = content
    )
}
