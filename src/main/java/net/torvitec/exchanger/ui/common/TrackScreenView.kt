/*
 * Logs a screen view once when this composable enters composition; LaunchedEffect(Unit) keeps
 * recompositions or a changed screenName from logging again. The default service comes from the
 * current Koin scope.
 */
package net.torvitec.exchanger.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import net.torvitec.exchanger.telemetry.AnalyticsService

import org.koin.compose.currentKoinScope

@Composable
fun TrackScreenView(
    screenName: String,
    analyticsService: AnalyticsService = run {
        val scope = currentKoinScope()
        remember(null, scope) { scope.get<AnalyticsService>() }
    }
) {
    LaunchedEffect(Unit) {
        analyticsService.logScreenView(screenName)
    }
}
