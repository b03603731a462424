package net.torvitec.exchanger.application

import java.time.Clock

import net.torvitec.exchanger.application.service.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.RateSourceClient
import net.torvitec.exchanger.infrastructure.rates.source.coinbaserates.CoinbaseRateSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoinbaseRateSourceFactory : ((Scope, ParametersHolder) -> RateSource) {
    /**
     * Ignores parameters, like the other rate source factories.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        val client: RateSourceClient = scope.get()
        // The default zone is read once, here, and kept by this source's clock.
        val clock = Clock.systemDefaultZone()

        return CoinbaseRateSource(
            baseUrl = "https://api.coinbase.com",
            client = client,
            clock = clock
        )
    }
}
