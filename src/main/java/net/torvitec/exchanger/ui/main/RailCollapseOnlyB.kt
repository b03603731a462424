/*
 * Waits 150 milliseconds, then suspends until the rail's collapse finishes.
 */
package net.torvitec.exchanger.ui.main

import androidx.compose.material3.WideNavigationRailState
import kotlinx.coroutines.delay

internal suspend fun RailCollapseOnlyB(state: WideNavigationRailState) {
    delay(150)
    state.collapse()
}
