/*
 * Builds a suspend lambda that hides the bottom sheet first and only then asks the view model to
 * swap the amount pair, so the swap waits until hide returns.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.converter.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState

import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel

private fun hideSheetAndSwapAmountPair(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    converterViewModel: ConverterViewModel,
): suspend () -> Unit = {
    bottomSheetScaffoldState.bottomSheetState.hide()
    converterViewModel.onSwapAmountPairButtonClicked()
}
