/*
 * Acts as a click callback that toggles a bottom sheet holding a code's details, run in a
 * coroutine because the sheet's hide and expand calls suspend. The shared bottomSheetCode state
 * decides what the sheet shows, and it is written between the two sheet checks so that the content
 * swaps while the sheet is closed.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.torvitec.exchanger.domain.model.code.Code

// Shows the clicked code in the bottom sheet, hiding the sheet first if it shows a different code.
internal class CodeSelectionHandler(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val bottomSheetCode: MutableState<Code?>,
    private val keyboardController: SoftwareKeyboardController?
) : Function1<Code, Unit> {
    override fun invoke(code: Code) {
        scope.launch {
            if (bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Expanded && code != bottomSheetCode.value) {
                bottomSheetScaffoldState.bottomSheetState.hide()
            }
            bottomSheetCode.value = code

            // The sheet is still Expanded here only when the same code was clicked again, so that
            // click closes it; otherwise the keyboard is dismissed and the sheet opens.
            when (bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
                true -> bottomSheetScaffoldState.bottomSheetState.hide()
                else -> {
                    keyboardController?.hide()
                    bottomSheetScaffoldState.bottomSheetState.expand()
                }
            }
        }
    }
}
