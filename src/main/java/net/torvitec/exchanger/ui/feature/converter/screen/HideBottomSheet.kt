/*
 * Builds a suspend lambda that hides the scaffold's bottom sheet when run, so callers must invoke
 * it from a coroutine.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.converter.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState

private fun hideBottomSheet(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
): suspend () -> Unit = {
    bottomSheetScaffoldState.bottomSheetState.hide()
}
