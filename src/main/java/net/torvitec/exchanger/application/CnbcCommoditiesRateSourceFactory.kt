package net.torvitec.exchanger.application

import java.time.Clock

import net.torvitec.exchanger.application.service.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.RateSourceClient
import net.torvitec.exchanger.infrastructure.rates.source.cnbc.CnbcCommoditiesRateSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CnbcCommoditiesRateSourceFactory : ((Scope, ParametersHolder) -> RateSource) {
    /**
     * Parameters are unused; all settings are fixed here or resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        val client: RateSourceClient = scope.get()
        // Built with the device default zone as it is at this call.
        val clock = Clock.systemDefaultZone()

        return CnbcCommoditiesRateSource(
            baseUrl = "https://quote.cnbc.com",
            client = client,
            clock = clock
        )
    }
}
