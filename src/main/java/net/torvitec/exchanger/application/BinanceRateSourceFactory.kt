package net.torvitec.exchanger.application

import java.time.Clock

import net.torvitec.exchanger.application.service.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.RateSourceClient
import net.torvitec.exchanger.infrastructure.rates.source.binance.BinanceRateSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BinanceRateSourceFactory : ((Scope, ParametersHolder) -> RateSource) {
    /**
     * Each rate source gets its client from the container rather than building one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        val client: RateSourceClient = scope.get()
        // The zone comes from the device default at creation and stays fixed afterwards.
        val clock = Clock.systemDefaultZone()

        return BinanceRateSource(
            baseUrl = "https://api.binance.com",
            client = client,
            clock = clock
        )
    }
}
