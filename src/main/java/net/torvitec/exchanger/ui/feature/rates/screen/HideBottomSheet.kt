@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend lambda that hides the bottom sheet.
 */
fun hideBottomSheet(
    bottomSheetScaffoldState: BottomSheetScaffoldState
): suspend CoroutineScope.() -> Unit = {
    bottomSheetScaffoldState.bottomSheetState.hide()
}
