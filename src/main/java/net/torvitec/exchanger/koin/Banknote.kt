package net.torvitec.exchanger.koin

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.banknote.BanknoteService
import net.torvitec.exchanger.infrastructure.banknote.repository.DefaultBanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.banknote.service.DefaultBanknoteService
import net.torvitec.exchanger.infrastructure.http.HttpClient
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import org.koin.core.qualifier.named
import org.koin.dsl.module

object Banknote {

    /**
     * Every definition here is a Koin single. InternetConnectionService and EventAnalyticsService
     * must be registered in another loaded module, or resolving BanknoteService fails.
     */
    val banknotes = module {

        // The favourites, search and random-code interactors share this one static index.
        single<BanknoteAvailabilityRepository> { DefaultBanknoteAvailabilityRepository() }

        // Reuses the chart timeouts, so changing them there also changes banknote requests.
        single<HttpClient>(qualifier = named("banknotesHttpClient")) {
            HttpClient(
                internetConnectionService = get<InternetConnectionService>(),
                eventTelemetryService = get<EventAnalyticsService>(),
                connectTimeout = AppConfig.ChartsConfig.connectTimeout,
                readTimeout = AppConfig.ChartsConfig.readTimeout,
            )
        }

        // The index is read from {mediaUrl}/images/{code}/{code}.json.
        single<BanknoteService> {
            DefaultBanknoteService(
                httpClient = get<HttpClient>(qualifier = named("banknotesHttpClient")),
                serverUrl = AppConfig.BanknotesConfig.mediaUrl,
            )
        }
    }
}
