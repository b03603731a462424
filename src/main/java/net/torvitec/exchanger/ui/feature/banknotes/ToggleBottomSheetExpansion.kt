/*
 * Flips the bottom sheet between expanded and partially expanded, suspending until the sheet
 * animation ends.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.banknotes

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue

internal suspend fun toggleBottomSheetExpansion(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    when (bottomSheetScaffoldState.bottomSheetState.currentValue) {
        // A hidden sheet also expands, so a toggle from hidden never lands on partial expansion.
        SheetValue.PartiallyExpanded, SheetValue.Hidden ->
            bottomSheetScaffoldState.bottomSheetState.expand()

        SheetValue.Expanded ->
            bottomSheetScaffoldState.bottomSheetState.partialExpand()
    }
}
