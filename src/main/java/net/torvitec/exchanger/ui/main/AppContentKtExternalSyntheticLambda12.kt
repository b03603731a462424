/*
 * Bundles an analytics service and app navigation into a no-argument callable. Each call forwards
 * both to one of four functions, chosen by delegateCallback.
 */
package net.torvitec.exchanger.ui.main

import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.ui.navigation.AppNavigation

class AppContentKtExternalSyntheticLambda12(
    val eventAnalyticsService: EventAnalyticsService,
    val navigation: AppNavigation,
    val delegateCallback: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Values 0 to 2 each map to their own function. Every other value, such as 3 or -1, goes
        // to topAppBarScreenScaffoldLambda_VXjm1q_bO2opICHDRlZr_APb_E.
        return when (delegateCallback) {
            0 -> appContentLambdaGWudY0B1GgGd3YnST43_BxfPzE4(eventAnalyticsService, navigation)
            1 -> appContentLambdaTVVG_0IYw5DxXGKgmdQEKKj_YZs(eventAnalyticsService, navigation)
            2 -> appContentLambdaNxLWf9MsaHTPnLzgPM6dqQBYpGM(eventAnalyticsService, navigation)
            else -> topAppBarScreenScaffoldLambda_VXjm1q_bO2opICHDRlZr_APb_E(eventAnalyticsService, navigation)
        }
    }
}
