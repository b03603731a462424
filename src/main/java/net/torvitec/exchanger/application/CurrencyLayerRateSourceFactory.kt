package net.torvitec.exchanger.application

import java.time.Clock

import net.torvitec.exchanger.application.service.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.RateSourceClient
import net.torvitec.exchanger.infrastructure.rates.source.currencylayer.CurrencyLayerRateSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CurrencyLayerRateSourceFactory : ((Scope, ParametersHolder) -> RateSource) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        // Needs a RateSourceClient definition in the container.
        val client: RateSourceClient = scope.get()
        // The zone is fixed when this clock is built; a later change to the device default zone is
        // not seen.
        val clock = Clock.systemDefaultZone()

        return CurrencyLayerRateSource(
            baseUrl = "https://www.apilayer.net",
            apiKey = "YOUR_CURRENCYLAYER_API_KEY",
            client = client,
            clock = clock
        )
    }
}
