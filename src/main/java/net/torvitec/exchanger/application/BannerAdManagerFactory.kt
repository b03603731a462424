/*
 * Builds the banner ad manager for Koin by resolving the remote config and three interactors from
 * the calling scope and handing them to BannerAdManagerImpl; the parameters holder is ignored.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.activity.ads.BannerAdManager
import net.torvitec.exchanger.activity.ads.BannerAdManagerImpl
import net.torvitec.exchanger.application.interactor.IsWithinTrialPeriodInteractor
import net.torvitec.exchanger.application.interactor.LoadLastKnownEntitlementStatusInteractor
import net.torvitec.exchanger.application.interactor.SaveLastKnownEntitlementStatusInteractor
import net.torvitec.exchanger.config.RemoteConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BannerAdManagerFactory : (Scope, ParametersHolder) -> BannerAdManager {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BannerAdManager {
        // The four arguments are positional, so their order must match the BannerAdManagerImpl
        // constructor, and any missing definition makes Koin's get throw.
        return BannerAdManagerImpl(
            scope.get<RemoteConfig>(),
            scope.get<IsWithinTrialPeriodInteractor>(),
            scope.get<LoadLastKnownEntitlementStatusInteractor>(),
            scope.get<SaveLastKnownEntitlementStatusInteractor>()
        )
    }
}
