/*
 * Hides the bottom sheet and, once that suspending call returns, calls the view model's
 * random-button handler; a cancelled hide skips the handler.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.banknotes

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState

internal suspend fun hideBottomSheetAndRandomize(bottomSheetScaffoldState: BottomSheetScaffoldState, banknotesViewModel: BanknotesViewModel) {
    bottomSheetScaffoldState.bottomSheetState.hide()
    banknotesViewModel.onRandomButtonClicked()
}
