/*
 * Renders one row of a lazy search list, drawing the code at the given index with CodeListItem.
 * The row's click goes to the caller's callback, and its info icon goes to a CodeSelectionHandler.
 * Favourite flags come from favouriteCodes, read during composition so that rows recompose when
 * that list changes.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.CoroutineScope

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.ui.common.component.CodeListItem

internal class SearchItemContent(
    private val items: List<Code>,
    private val onItemClicked: (Code) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val keyboardController: SoftwareKeyboardController?,
    private val bottomSheetCode: MutableState<Code?>,
    private val favouriteCodes: State<List<Code>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val code = items[index]
        // Keyed on scope, sheet state and keyboard controller, so a new handler is built only when
        // one of those changes.
        val onInfoIconClicked = remember(coroutineScope, bottomSheetScaffoldState, keyboardController) {
            CodeSelectionHandler(coroutineScope, bottomSheetScaffoldState, bottomSheetCode, keyboardController)
        }
        // Only the first favourite is highlighted: with favourites [A, B], both are marked
        // favourite but only A is highlighted.
        CodeListItem(
            code = code,
            onItemClicked = onItemClicked,
            onInfoIconClicked = onInfoIconClicked,
            isFavourite = favouriteCodes.value.contains(code),
            highlightFavourite = favouriteCodes.value.firstOrNull() == code
        )
    }
}
