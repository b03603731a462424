/*
 * Opens, closes or retargets the bottom sheet when a pair position is chosen, and records in the
 * shared mutable state which position the sheet shows.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.charts.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import net.torvitec.exchanger.domain.model.PairPosition

internal object ChartsScreenSheetAlignment {

    suspend fun alignBottomSheet(
        bottomSheetScaffoldState: BottomSheetScaffoldState,
        position: PairPosition,
        bottomSheetPairPosition: MutableState<PairPosition>,
    ) {
        val bottomSheetState = bottomSheetScaffoldState.bottomSheetState
        // Collapse first when the sheet is open for another pair position
        if (bottomSheetState.currentValue == SheetValue.Expanded && position != bottomSheetPairPosition.value) {
            bottomSheetState.partialExpand()
        }
        bottomSheetPairPosition.value = position
        // Once the earlier collapse has finished, switching positions reaches expand and reopens
        // the sheet for the new position. Choosing the same position on an open sheet collapses
        // it, and any non-expanded sheet expands.
        if (bottomSheetState.currentValue == SheetValue.Expanded) {
            bottomSheetState.partialExpand()
        } else {
            bottomSheetState.expand()
        }
    }
}
