/*
 * Hides the bottom sheet, waiting for that to finish, then tells the view model that adding a
 * favourite was requested.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState

import net.torvitec.exchanger.ui.feature.rates.RatesViewModel

internal suspend fun addFavouriteFromBottomSheet(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    ratesViewModel: RatesViewModel
) {
    // If this hide is cancelled, the exception ends the call before the view model is told.
    bottomSheetScaffoldState.bottomSheetState.hide()
    ratesViewModel.onAddFavouriteClicked()
}
