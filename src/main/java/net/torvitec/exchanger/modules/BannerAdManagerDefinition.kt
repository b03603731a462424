/*
 * Builds the banner ad manager by handing BannerAdManagerImpl four collaborators, each resolved
 * from the Koin scope by the type of its constructor parameter.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.activity.ads.BannerAdManager
import net.torvitec.exchanger.activity.ads.BannerAdManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BannerAdManagerDefinition : Function2<Scope, ParametersHolder, BannerAdManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BannerAdManager {
        // Any parameters passed with the request are ignored, so every caller gets the same
        // wiring.
        return BannerAdManagerImpl(
            remoteConfig = scope.get(),
            isWithinTrialPeriodInteractor = scope.get(),
            loadLastKnownEntitlementStatusInteractor = scope.get(),
            saveLastKnownEntitlementStatusInteractor = scope.get()
        )
    }
}
