package net.torvitec.exchanger.application

import java.time.Clock

import net.torvitec.exchanger.application.service.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.RateSourceClient
import net.torvitec.exchanger.infrastructure.rates.source.poloniex.PoloniexRateSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PoloniexRateSourceFactory : ((Scope, ParametersHolder) -> RateSource) {
    /**
     * Resolution fails if no RateSourceClient is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        val client: RateSourceClient = scope.get()
        // The default zone is captured now; later device zone changes do not reach this clock.
        val clock = Clock.systemDefaultZone()

        return PoloniexRateSource(
            baseUrl = "https://poloniex.com",
            client = client,
            clock = clock
        )
    }
}
