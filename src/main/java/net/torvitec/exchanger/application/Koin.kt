/*
 * Groups the app's Koin modules by feature, most of them built by calling module-builder
 * functions. The billing and banknote modules are declared inline. The billing factories resolve
 * their dependencies from whichever modules are loaded, so billing needs core and telemetry
 * bindings such as the telemetry and notification services to be present.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.util.Stopwatch
import net.torvitec.exchanger.billing.expiry.ExpiryChecker
import net.torvitec.exchanger.billing.manager.EntitlementDao
import net.torvitec.exchanger.billing.manager.security.Security
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.config.LegacyAppDetector
import net.torvitec.exchanger.infrastructure.banknote.repository.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.banknote.repository.DefaultBanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.banknote.service.BanknoteService
import net.torvitec.exchanger.infrastructure.banknote.service.DefaultBanknoteService
import net.torvitec.exchanger.infrastructure.http.HttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object Koin {
    object Modules {
        val core = module { coreModule() }
        val settingsInteractors = module { settingsInteractorsModule() }
        val billing = module {
            // Every single here is created once per Koin container and shared by all billing view
            // models.
            single<ExpiryChecker>(definition = expiryCheckerFactory)
            single<Security>(definition = securityFactory)
            single<LegacyAppDetector>(definition = legacyAppDetectorFactory)
            single<EntitlementDao>(definition = entitlementDaoFactory)
            // This is not a singleton. billingViewModelFactory runs once per view model owner, so
            // each owner gets its own BillingClient, proxies and repository.
            viewModel(definition = billingViewModelFactory)
        }
        val settings = module { settingsModule() }
        val telemetry = module { telemetryModule() }
        val models = module { modelsModule() }
        val rates = module { ratesModule() }
        val charts = module { chartsModule() }
        val miscellaneous = module { miscellaneousModule() }
        val banknotes = module {
            single<BanknoteAvailabilityRepository> {
                // This times the repository's construction. Because single is lazy by default, the
                // timing runs on first injection, and the block's result is what Koin stores.
                Stopwatch.measure("DefaultBanknoteAvailabilityRepository") {
                    DefaultBanknoteAvailabilityRepository()
                }
            }
            single<BanknoteService> {
                // Banknote requests reuse the chart repository's timeouts.
                val config = AppConfig.ChartRepositoryConfig
                // The client is built inside the singleton, so one HttpClient serves the banknote
                // service for the app's lifetime. SSL stays enabled and no interceptors are added.
                val httpClient = HttpClient(
                    internetConnectionService = get(), eventTelemetryService = get(),
                    interceptors = emptyList(),
                    connectTimeout = config.connectTimeout, readTimeout = config.readTimeout,
                    disableSsl = false
                )
                DefaultBanknoteService(httpClient, "https://assets.example")
            }
        }
    }
}
