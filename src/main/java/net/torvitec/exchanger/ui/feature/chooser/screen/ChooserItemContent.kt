/*
 * Draws one lazy-list row by index: it looks up the code at that position and renders it with
 * CodeListItem, flagging it as a favourite and as the top entry from the favourites list.
 */
package net.torvitec.exchanger.ui.feature.chooser.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.ui.common.component.CodeListItem

class ChooserItemContent(
    private val items: List<Code>,
    private val onItemClicked: (Code) -> Unit,
    private val onItemMenuButtonClicked: (Code) -> Unit,
    private val favouriteCodes: List<Code>
) {

    @Composable
    @Suppress("UnusedReceiverParameter")
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items, or the lookup throws.
        val item = items[index]
        // With no favourites, firstOrNull is null, so no row is marked as top.
        CodeListItem(
            item = item,
            onClicked = onItemClicked,
            onMenuButtonClicked = onItemMenuButtonClicked,
            isFavourite = favouriteCodes.contains(item),
            isAtTop = favouriteCodes.firstOrNull() == item
        )
    }
}
