/*
 * Creates the CNBC commodities RateSource for Koin: the shared rates OkHttpClient and one further
 * dependency come from the scope, while the clock and class-tagged logger are made fresh on every
 * invocation.
 */
package net.torvitec.exchanger.application

import java.time.Clock

import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.cnbc.CnbcCommoditiesRateSource

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CnbcCommoditiesRateSourceFactory : ((Scope, ParametersHolder) -> RateSource) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        // The named qualifier selects the HTTP client meant for rate requests rather than any
        // other OkHttpClient registered without that name.
        val client: OkHttpClient = scope.get(named("ratesOkHttpClient"))
        val clock = Clock.systemDefaultZone()

        // The trailing scope.get() infers its type from the constructor's last parameter.
        return CnbcCommoditiesRateSource(
            "https://quote.cnbc.com",
            client,
            clock,
            AndroidLogService.of(CnbcCommoditiesRateSource::class),
            scope.get()
        )
    }
}
