/*
 * Waits for the bottom sheet to finish hiding before calling the view model's fullscreen handler;
 * cancellation during the hide skips that handler.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.banknotes

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState

internal suspend fun hideBottomSheetAndShowFullscreen(bottomSheetScaffoldState: BottomSheetScaffoldState, banknotesViewModel: BanknotesViewModel) {
    bottomSheetScaffoldState.bottomSheetState.hide()
    banknotesViewModel.onFullscreenButtonClicked()
}
