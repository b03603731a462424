/*
 * Declares a Koin module with two singletons: a banknote availability repository and a banknote
 * service. Koin creates each the first time it is requested. The service gets an HttpClient built
 * from container services and chart repository timeouts.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.banknote.BanknoteService
import net.torvitec.exchanger.infrastructure.banknote.repository.DefaultBanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.banknote.service.DefaultBanknoteService
import net.torvitec.exchanger.infrastructure.http.HttpClient
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.application.util.Stopwatch
import org.koin.core.module.Module
import org.koin.dsl.module

object Banknote {

    val banknotes: Module get() = banknotesModule

    private val banknotesModule = module {
        single<BanknoteAvailabilityRepository> {
            // The repository instance is the value Stopwatch.measure returns for this label and
            // lambda.
            Stopwatch.measure("DefaultBanknoteAvailabilityRepository") { DefaultBanknoteAvailabilityRepository() }
        }
        single<BanknoteService> {
            // Both services must be registered by another loaded module, or Koin fails when this
            // singleton is first resolved.
            val connectionService = get<InternetConnectionService>()
            val telemetryService = get<EventAnalyticsService>()
            val config = AppConfig.ChartRepositoryConfig
            val httpClient = HttpClient(connectionService, telemetryService, config.connectTimeout, config.readTimeout)

            DefaultBanknoteService(
                httpClient = httpClient,
                serverUrl = "https://currency-media.example"
            )
        }
    }
}
