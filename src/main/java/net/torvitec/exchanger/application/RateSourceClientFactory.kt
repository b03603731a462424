/*
 * Produces the shared RateSourceClient, reading its timeouts from AppConfig.RatesConfig and
 * resolving RatesTelemetry from the Koin scope.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.rates.source.RateSourceClient
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RateSourceClientFactory : ((Scope, ParametersHolder) -> RateSourceClient) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSourceClient {
        // Inside run, RatesConfig is the receiver. So connectTimeout and the right-hand
        // readTimeout refer to its members, and the left-hand names are constructor parameters.
        return AppConfig.RatesConfig.run {
            RateSourceClient(
                socketTimeout = connectTimeout,
                readTimeout = readTimeout,
                logService = AndroidLogService.of(RateSourceClient::class),
                ratesTelemetry = scope.get<RatesTelemetry>()
            )
        }
    }
}
