/*
 * Once the keyboard has closed, points the bottom sheet at the QUOTE position and then toggles
 * whether the sheet is shown. The shared MutableState records which position the sheet shows, and
 * it is set before the final toggle reads the sheet state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.converter.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.first

import net.torvitec.exchanger.domain.model.PairPosition

private suspend fun settleBottomSheetToQuote(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    bottomSheetPairPosition: MutableState<PairPosition>,
    imeInsets: WindowInsets,
    density: Density,
) {
    // Wait until the keyboard is fully closed
    snapshotFlow { imeInsets.getBottom(density) }.first { it == 0 }
    // True when the sheet is open on another position; for example, a sheet Expanded on BASE is
    // hidden here, and the toggle below then expands it showing QUOTE.
    val sheetHidden =
        bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Expanded
            && PairPosition.QUOTE != bottomSheetPairPosition.value
    if (sheetHidden) bottomSheetScaffoldState.bottomSheetState.hide()
    bottomSheetPairPosition.value = PairPosition.QUOTE
    val sheetState = bottomSheetScaffoldState.bottomSheetState
    // An Expanded sheet already on QUOTE is hidden; a sheet in any other state, including one just
    // hidden above, is expanded.
    when (sheetState.currentValue) {
        SheetValue.Expanded -> sheetState.hide()
        else -> sheetState.expand()
    }
}
