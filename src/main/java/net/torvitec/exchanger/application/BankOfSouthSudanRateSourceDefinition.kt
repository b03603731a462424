/*
 * Builds the Bank of South Sudan rate source when the container asks for one. It takes the shared
 * telemetry from the scope and the connect timeout from app settings.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.service.RateSource
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry
import net.torvitec.exchanger.infrastructure.rates.source.boss.BankOfSouthSudanRateSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal object BankOfSouthSudanRateSourceDefinition : Function2<Scope, ParametersHolder, RateSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateSource {
        // Telemetry is resolved without a qualifier, so an unqualified RatesTelemetry definition
        // must exist or this lookup throws.
        return BankOfSouthSudanRateSource("https://boss.gov.ss", scope.get<RatesTelemetry>(null as Qualifier?, null), AndroidLogService.of(BankOfSouthSudanRateSource::class), AppConfig.RatesConfig.connectTimeout)
    }
}
