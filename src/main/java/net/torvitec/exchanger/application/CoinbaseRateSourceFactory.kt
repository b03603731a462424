/*
 * Wires a Coinbase RateSource through Koin, combining the base URL and the qualified rates
 * OkHttpClient with a system default-zone clock, a logger tagged with the Coinbase source class,
 * and one more scope dependency.
 */
package net.torvitec.exchanger.application

import java.time.Clock

import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.coinbaserates.CoinbaseRateSource

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CoinbaseRateSourceFactory : ((Scope, ParametersHolder) -> RateSource) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        val client: OkHttpClient = scope.get(named("ratesOkHttpClient"))
        // systemDefaultZone reads the device's default time zone when this runs, so timestamps
        // follow that zone.
        val clock = Clock.systemDefaultZone()

        // Arguments are positional, so their order must match the constructor.
        return CoinbaseRateSource(
            "https://api.coinbase.com",
            client,
            clock,
            AndroidLogService.of(CoinbaseRateSource::class),
            scope.get()
        )
    }
}
