@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.domain.model.RatesItem
import net.torvitec.exchanger.ui.feature.rates.RatesMenuItem

/**
 * Returns a suspend lambda that hides the bottom sheet (except for INVERT_RATE) and dispatches the click event.
 */
fun favouriteMenuItemClick(
    menuItem: RatesMenuItem,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    onContextMenuItemClicked: (RatesItem, RatesMenuItem) -> Unit,
    item: RatesItem
): suspend CoroutineScope.() -> Unit = {
    if (menuItem != RatesMenuItem.INVERT_RATE) {
        // hide() suspends until the sheet animation ends, so the click is dispatched only after
        // the sheet has closed. INVERT_RATE leaves the sheet open.
        bottomSheetScaffoldState.bottomSheetState.hide()
    }
    onContextMenuItemClicked(item, menuItem)
}
