/*
 * Assembles the CurrencyLayer RateSource for Koin. Unlike the positional factories, this one
 * passes arguments by name, so reordering them is harmless. Besides the base URL and access key,
 * it resolves two telemetry collaborators from the scope.
 */
package net.torvitec.exchanger.application

import java.time.Clock

import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.currencylayer.CurrencyLayerRateSource

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CurrencyLayerRateSourceFactory : ((Scope, ParametersHolder) -> RateSource) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        // Needs the rates OkHttpClient definition in the container.
        val client: OkHttpClient = scope.get(named("ratesOkHttpClient"))
        val clock = Clock.systemDefaultZone()

        // ratesTelemetry and telemetryService are both plain scope.get() calls, each resolved by
        // the type of its named parameter. A missing definition for either makes resolution fail.
        return CurrencyLayerRateSource(
            baseUrl = "https://www.apilayer.net",
            accessKey = "YOUR_CURRENCYLAYER_API_KEY",
            client = client,
            clock = clock,
            logService = AndroidLogService.of(CurrencyLayerRateSource::class),
            ratesTelemetry = scope.get(),
            telemetryService = scope.get()
        )
    }
}
