/*
 * Flips the wide navigation rail between expanded and collapsed. It logs an analytics event for
 * the chosen direction, waits 150 ms and then animates.
 */
package net.torvitec.exchanger.ui.main

import androidx.compose.material3.WideNavigationRailState
import androidx.compose.material3.WideNavigationRailValue
import kotlinx.coroutines.delay
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService

suspend fun toggleNavigationRail(state: WideNavigationRailState, eventAnalyticsService: EventAnalyticsService) {
    // Tests targetValue rather than the current value, so a rail already animating toward Expanded
    // gets collapsed.
    if (state.targetValue != WideNavigationRailValue.Expanded) {
        eventAnalyticsService.logCustomEvent(CustomEventName.NavDrawerExpanded)
        delay(150L)
        state.expand()
    } else {
        eventAnalyticsService.logCustomEvent(CustomEventName.NavDrawerCollapsed)
        delay(150L)
        state.collapse()
    }
}
