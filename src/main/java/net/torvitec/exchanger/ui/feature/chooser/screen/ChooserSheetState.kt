/*
 * Shows a code in the scaffold's bottom sheet. It records the code in shared state and then
 * toggles the sheet between partially and fully expanded.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.chooser.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import net.torvitec.exchanger.domain.model.code.Code

internal suspend fun updateChooserSheet(
    scaffoldState: BottomSheetScaffoldState,
    code: Code,
    bottomSheetCode: MutableState<Code?>
) {
    val bottomSheetState = scaffoldState.bottomSheetState
    // Collapse first when the expanded sheet shows a different code
    if (bottomSheetState.currentValue == SheetValue.Expanded && code != bottomSheetCode.value) {
        bottomSheetState.partialExpand()
    }
    // After the collapse above, a new code leads to a fresh expand below, while the same code
    // tapped while expanded collapses the sheet.
    bottomSheetCode.value = code
    if (bottomSheetState.currentValue == SheetValue.Expanded) {
        bottomSheetState.partialExpand()
    } else {
        bottomSheetState.expand()
    }
}
