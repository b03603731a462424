/*
 * Builds the Yahoo miscellaneous rate source whenever the container asks for it. It supplies a
 * logger tagged with that class and the unqualified telemetry binding.
 */
package net.torvitec.exchanger.application

import java.time.Clock
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry
import okhttp3.OkHttpClient
import net.torvitec.exchanger.infrastructure.rates.source.miscellaneous.YahooMiscellaneousRateSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Shares the user-agent string, host and OkHttpClient lookup with the commodities Yahoo
 * source. Only the constructed class differs.
 */
internal object YahooMiscellaneousRateSourceDefinition : Function2<Scope, ParametersHolder, RateSource> {
    /**
     * The parameters holder is ignored, so callers cannot pass per-lookup values, and every
     * argument comes from constants or the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        // The clock is the system clock in the default time zone, so it reads the current time on
        // each use rather than a time fixed when the source is built.
        return YahooMiscellaneousRateSource("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36", "https://query1.finance.yahoo.com", scope.get<OkHttpClient>(named("ratesOkHttpClient"), null), Clock.systemDefaultZone(), AndroidLogService.of(YahooMiscellaneousRateSource::class), scope.get<RatesTelemetry>(null as Qualifier?, null))
    }
}
