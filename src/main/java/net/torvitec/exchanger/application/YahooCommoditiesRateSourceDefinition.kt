/*
 * Builds the Yahoo commodities rate source against the Yahoo finance host with a fixed desktop
 * browser user-agent. It also passes in the rates HTTP client, the default-zone system clock, a
 * logger tagged with the class and the shared telemetry.
 */
package net.torvitec.exchanger.application

import java.time.Clock
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry
import okhttp3.OkHttpClient
import net.torvitec.exchanger.infrastructure.rates.source.yahoo.YahooCommoditiesRateSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object YahooCommoditiesRateSourceDefinition : Function2<Scope, ParametersHolder, RateSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        // The HTTP client must be registered under the ratesOkHttpClient name, and an unqualified
        // OkHttpClient binding is not used here.
        return YahooCommoditiesRateSource("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36", "https://query1.finance.yahoo.com", scope.get<OkHttpClient>(named("ratesOkHttpClient"), null), Clock.systemDefaultZone(), AndroidLogService.of(YahooCommoditiesRateSource::class), scope.get<RatesTelemetry>(null as Qualifier?, null))
    }
}
