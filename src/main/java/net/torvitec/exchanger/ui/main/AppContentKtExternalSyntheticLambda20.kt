package net.torvitec.exchanger.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.ui.navigation.AppNavigation

class AppContentKtExternalSyntheticLambda20(
    val eventAnalyticsService: EventAnalyticsService,
    startAdFlow: MutableState<*>,
    val navigation: AppNavigation,
    val delegateCallback: Int,
) : Function0<Any?> {

    val startAdFlow: State<*> = startAdFlow

    override fun invoke(): Any? {
        return when (delegateCallback) {
            0 -> appContentLambdaQKzWm4MsLYEw9XbX5Fb3u4DQXRU(eventAnalyticsService, startAdFlow, navigation)
            else -> appContentLambdaF1OyoIbLLFRm6EW_5wv4dewVd7s(eventAnalyticsService, startAdFlow, navigation)
        }
    }
}
