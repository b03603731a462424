/*
 * Fills a Koin module with the singletons the rate-fetching path needs. Eight RateSource
 * implementations share one RatesTelemetry and one RateSourceClient with configured timeouts, and
 * each source is bound under its own name qualifier. FetchRatesInteractor pulls all eight back by
 * those names, along with the fixed-rate repository and FixedPriceService. Running this builds
 * nothing: each lambda executes once, on first resolution. Definitions may therefore appear in any
 * order, as long as all are present before FetchRatesInteractor is first requested.
 */
package net.torvitec.exchanger.application

import java.time.Clock

import net.torvitec.exchanger.application.interactor.FetchRatesInteractor
import net.torvitec.exchanger.application.repository.FixedRateRepository
import net.torvitec.exchanger.application.service.FallbackSnapshotService
import net.torvitec.exchanger.application.service.FixedPriceService
import net.torvitec.exchanger.application.service.RateSource
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.rates.source.RateSourceClient
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry
import net.torvitec.exchanger.infrastructure.rates.source.bankofsouthsudan.BankOfSouthSudanRateSource
import net.torvitec.exchanger.infrastructure.rates.source.binance.BinanceRateSource
import net.torvitec.exchanger.infrastructure.rates.source.cnbc.CnbcCommoditiesRateSource
import net.torvitec.exchanger.infrastructure.rates.source.coinbase.CoinbaseRateSource
import net.torvitec.exchanger.infrastructure.rates.source.currencylayer.CurrencyLayerRateSource
import net.torvitec.exchanger.infrastructure.rates.source.poloniex.PoloniexRateSource
import net.torvitec.exchanger.infrastructure.rates.source.yahoo.YahooCommoditiesRateSource
import net.torvitec.exchanger.infrastructure.rates.source.yahoo.YahooMiscellaneousRateSource

import org.koin.core.module.Module
import org.koin.core.qualifier.named

object RatesModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { FixedRateRepository() }
        module.single { FallbackSnapshotService() }
        module.single { RatesTelemetry() }
        // The logger is tagged with RateSourceClient's class, and the telemetry argument is
        // resolved by its parameter type, so every source below shares this one client and the
        // same telemetry single.
        module.single {
            val config = AppConfig.RatesConfig
            RateSourceClient(
                connectTimeout = config.connectTimeout,
                readTimeout = config.readTimeout,
                logger = AndroidLogService.of(RateSourceClient::class),
                telemetry = get()
            )
        }

        // Name qualifiers are required because all eight sources are bound to the same RateSource
        // type; each string must match the one passed to named() in the FetchRatesInteractor
        // definition, or resolution fails at runtime when that interactor is first created.
        module.single<RateSource>(named("currencyLayerRateSource")) {
            // base URL, access key, client, clock, telemetry
            CurrencyLayerRateSource(
                "https://www.apilayer.net",
                "YOUR_CURRENCYLAYER_ACCESS_KEY",
                get(),
                Clock.systemDefaultZone(),
                get()
            )
        }

        // Clock.systemDefaultZone() fixes the zone when this single is created, so a later change
        // of the device time zone is not seen by this source's clock.
        module.single<RateSource>(named("coinbaseRateSource")) {
            CoinbaseRateSource(
                url = AppConfig.RatesConfig.coinbaseUrl,
                client = get(),
                clock = Clock.systemDefaultZone(),
                telemetryService = get()
            )
        }

        module.single<RateSource>(named("poloniexRateSource")) {
            PoloniexRateSource(
                url = AppConfig.RatesConfig.poloniexUrl,
                client = get(),
                clock = Clock.systemDefaultZone(),
                telemetryService = get()
            )
        }

        // Same shape as its neighbours; only the qualifier and the AppConfig.RatesConfig URL
        // differ.
        module.single<RateSource>(named("binanceRateSource")) {
            BinanceRateSource(
                url = AppConfig.RatesConfig.binanceUrl,
                client = get(),
                clock = Clock.systemDefaultZone(),
                telemetryService = get()
            )
        }

        module.single<RateSource>(named("cnbcCommoditiesRateSource")) {
            CnbcCommoditiesRateSource(
                url = AppConfig.RatesConfig.cnbcCommoditiesUrl,
                client = get(),
                clock = Clock.systemDefaultZone(),
                telemetryService = get()
            )
        }

        module.single<RateSource>(named("yahooCommoditiesRateSource")) {
            YahooCommoditiesRateSource(
                url = AppConfig.RatesConfig.yahooCommoditiesUrl,
                client = get(),
                clock = Clock.systemDefaultZone(),
                telemetryService = get()
            )
        }

        module.single<RateSource>(named("yahooMiscellaneousRateSource")) {
            YahooMiscellaneousRateSource(
                url = AppConfig.RatesConfig.yahooMiscellaneousUrl,
                client = get(),
                clock = Clock.systemDefaultZone(),
                telemetryService = get()
            )
        }

        // Adding a source means a new named single like this one, plus a matching parameter and
        // named() lookup in FetchRatesInteractor.
        module.single<RateSource>(named("bankOfSouthSudanRateSource")) {
            BankOfSouthSudanRateSource(
                url = AppConfig.RatesConfig.bankOfSouthSudanUrl,
                client = get(),
                clock = Clock.systemDefaultZone(),
                telemetryService = get()
            )
        }

        // Takes no dependencies; it is registered so the unqualified get() for fixedPriceService
        // below has a definition to resolve.
        module.single {
            FixedPriceService()
        }

        // Creating this single cascades into creating every source, the client and the telemetry,
        // since each get() builds its target on first use; the unqualified get() calls resolve by
        // the constructor's parameter types.
        module.single {
            FetchRatesInteractor(
                fixedRateRepository = get(),
                currencyLayerRateSource = get(named("currencyLayerRateSource")),
                coinbaseRateSource = get(named("coinbaseRateSource")),
                poloniexRateSource = get(named("poloniexRateSource")),
                binanceRateSource = get(named("binanceRateSource")),
                cnbcCommoditiesRateSource = get(named("cnbcCommoditiesRateSource")),
                yahooCommoditiesRateSource = get(named("yahooCommoditiesRateSource")),
                yahooMiscellaneousRateSource = get(named("yahooMiscellaneousRateSource")),
                bankOfSouthSudanRateSource = get(named("bankOfSouthSudanRateSource")),
                fixedPriceService = get(),
                telemetryService = get()
            )
        }
    }
}
