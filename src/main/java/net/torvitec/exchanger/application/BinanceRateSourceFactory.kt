/*
 * Builds the Binance RateSource when Koin resolves it: the object has Koin's (Scope,
 * ParametersHolder) definition shape, so it can be registered directly, and each call joins scope
 * dependencies with a new clock and logger.
 */
package net.torvitec.exchanger.application

import java.time.Clock

import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.binance.BinanceRateSource

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object BinanceRateSourceFactory : ((Scope, ParametersHolder) -> RateSource) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        val client: OkHttpClient = scope.get(named("ratesOkHttpClient"))
        val clock = Clock.systemDefaultZone()

        // The last scope.get() resolves whatever type the constructor's final parameter declares,
        // and Koin throws if nothing matches.
        return BinanceRateSource(
            "https://api.binance.com",
            client,
            clock,
            AndroidLogService.of(BinanceRateSource::class),
            scope.get()
        )
    }
}
