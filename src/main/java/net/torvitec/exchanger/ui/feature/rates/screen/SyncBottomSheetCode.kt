/*
 * Points the bottom sheet at the base item's quote and toggles it. If the sheet is expanded on
 * another quote, it is hidden first and then expanded again for the new quote. If it is expanded
 * on the same quote, it is hidden. Otherwise it is expanded.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

import net.torvitec.exchanger.domain.model.RatesItem
import net.torvitec.exchanger.domain.model.code.Code

internal suspend fun syncBottomSheetCode(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    baseItem: RatesItem,
    bottomSheetCode: MutableState<Code?>
) {
    val bottomSheetState = bottomSheetScaffoldState.bottomSheetState

    // Close the sheet first when it is showing another item
    if (bottomSheetState.currentValue == SheetValue.Expanded && baseItem.quote != bottomSheetCode.value) {
        bottomSheetState.hide()
    }

    // This runs after the first hide, so the closing sheet still shows the old quote.
    bottomSheetCode.value = baseItem.quote

    // After the first hide the sheet is no longer expanded, so the switch case falls through to
    // expand.
    if (bottomSheetState.currentValue == SheetValue.Expanded) {
        bottomSheetState.hide()
    } else {
        bottomSheetState.expand()
    }
}
