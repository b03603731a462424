/*
 * Supplies the Poloniex RateSource to Koin, taking the rates HTTP client and one other dependency
 * from the scope and adding a default-zone clock and a class-tagged log service.
 */
package net.torvitec.exchanger.application

import java.time.Clock

import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.poloniex.PoloniexRateSource

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object PoloniexRateSourceFactory : ((Scope, ParametersHolder) -> RateSource) {
    /**
     * Resolution fails if no rates OkHttpClient is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        val client: OkHttpClient = scope.get(named("ratesOkHttpClient"))
        val clock = Clock.systemDefaultZone()

        // The final scope.get() takes its type from the constructor's last parameter.
        return PoloniexRateSource(
            "https://poloniex.com",
            client,
            clock,
            AndroidLogService.of(PoloniexRateSource::class),
            scope.get()
        )
    }
}
