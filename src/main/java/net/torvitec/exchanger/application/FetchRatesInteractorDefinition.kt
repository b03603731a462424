/*
 * Assembles the rate-fetching interactor from the fixed price service, two lists of named rate
 * sources and the system clock in the default zone.
 */
package net.torvitec.exchanger.application

import java.time.Clock
import net.torvitec.exchanger.application.interactor.FetchRatesInteractor
import net.torvitec.exchanger.infrastructure.rate.FixedPriceService
import net.torvitec.exchanger.infrastructure.rate.RateSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FetchRatesInteractorDefinition : Function2<Scope, ParametersHolder, FetchRatesInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchRatesInteractor {
        // Each source is looked up by its string name, so every name here must match a registered
        // named definition or construction throws. The first list holds two sources and the second
        // holds six, each in the order written here.
        return FetchRatesInteractor(scope.get(FixedPriceService::class, null as Qualifier?, null), listOf<RateSource>(scope.get(RateSource::class, named("currencyLayerRateSource"), null), scope.get(RateSource::class, named("coinbaseRateSource"), null)), listOf<RateSource>(scope.get(RateSource::class, named("poloniexRateSource"), null), scope.get(RateSource::class, named("binanceRateSource"), null), scope.get(RateSource::class, named("cnbcCommoditiesRateSource"), null), scope.get(RateSource::class, named("yahooCommoditiesRateSource"), null), scope.get(RateSource::class, named("yahooMiscellaneousRateSource"), null), scope.get(RateSource::class, named("bankOfSouthSudanRateSource"), null)), Clock.systemDefaultZone())
    }
}
