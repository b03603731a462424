/*
 * Draws one rates row and connects its long press and click to the view model and to the shared
 * bottom sheet. A click first reports the row's quote to the view model. It then starts a
 * coroutine that opens the sheet for that quote. If the sheet is already expanded, the click
 * either closes it or moves it to the new quote. The quote the sheet shows is held in
 * bottomSheetCode, which this row both reads and writes.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.torvitec.exchanger.domain.model.RatesItem
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.ui.feature.rates.RatesViewModel

@Composable
internal fun LazyItemScope.RatesListItemContent(
    index: Int,
    items: List<RatesItem>,
    ratesViewModel: RatesViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    bottomSheetCode: MutableState<Code?>
) {
    val item = items[index]

    // Remembering the method reference keeps the same callback across recompositions while the
    // view model stays the same.
    val onLongPressed = remember(ratesViewModel) {
        ratesViewModel::onItemLongPressed
    }

    // The lambda ignores its argument and uses the captured item. Item is one of the keys, so a
    // new row item gets a fresh lambda.
    val onClicked = remember(ratesViewModel, item, coroutineScope, bottomSheetScaffoldState) {
        { _: RatesItem ->
            ratesViewModel.onItemClicked(item.quote)

            coroutineScope.launch {
                val bottomSheetState = bottomSheetScaffoldState.bottomSheetState

                // Same item toggles the sheet closed, another item only swaps its content
                if (bottomSheetState.currentValue == SheetValue.Expanded) {
                    if (bottomSheetCode.value == item.quote) {
                        bottomSheetState.hide()
                    } else {
                        bottomSheetCode.value = item.quote
                    }
                } else {
                    bottomSheetCode.value = item.quote
                    // For example, with the sheet collapsed on A, tapping B sets the code to B and
                    // then expands the sheet.
                    bottomSheetState.expand()
                }
            }
        }
    }


    RatesListItem(
        item = item,
        onLongClick = onLongPressed,
        onClick = onClicked
    )
}
