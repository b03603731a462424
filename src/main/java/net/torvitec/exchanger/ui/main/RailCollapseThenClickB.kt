/*
 * Waits 150 milliseconds and collapses the rail; the item's click runs only if neither step is
 * cancelled.
 */
package net.torvitec.exchanger.ui.main

import androidx.compose.material3.WideNavigationRailState
import kotlinx.coroutines.delay

internal suspend fun RailCollapseThenClickB(state: WideNavigationRailState, item: NavigationItem) {
    delay(150)
    state.collapse()
    item.onClick()
}
