package net.torvitec.exchanger

import java.time.Clock
import java.time.Duration
import java.time.Instant
import net.torvitec.exchanger.application.service.FetchRatesService
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.domain.model.banknote.Side
import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.banknote.BanknoteService
import net.torvitec.exchanger.infrastructure.chart.ChartRepository
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.infrastructure.time.timezonedb.RemoteTimeService
import net.torvitec.exchanger.infrastructure.time.timezonedb.TimeApiTimeService
import net.torvitec.exchanger.infrastructure.time.timezonedb.TimeNowTimeService
import net.torvitec.exchanger.koin.Banknote
import net.torvitec.exchanger.koin.Chart
import net.torvitec.exchanger.koin.Rate
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

// The app's own rate, chart and banknote modules and time services against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandInServerTest {

    private val server = StandInServer()

    /**
     * Supplies the analytics and connectivity services the app modules need: analytics calls do
     * nothing, and the connection check always returns true.
     */
    private val services = module {
        single<EventAnalyticsService> {
            object : EventAnalyticsService {
                override fun logCustomEvent(name: CustomEventName) {}
                override fun logCustomEventWithParameters(name: CustomEventName, vararg parameters: Pair<String, String>) {}
            }
        }
        single<InternetConnectionService> { InternetConnectionService { true } }
    }

    @Before
    fun setUp() {
        // The port that start returns goes into the base URL, and the property is set before Koin
        // starts.
        System.setProperty("exchanger.server", "http://127.0.0.1:${server.start(0)}")
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(services, Rate.rates, Chart.chart, Banknote.banknotes)
        }
    }

    @After
    fun tearDown() {
        // Clearing the property afterwards keeps one test's server address from leaking into the
        // next test.
        stopKoin()
        server.stop()
        System.clearProperty("exchanger.server")
    }

    /**
     * The tolerance is relative, 0.1% of the expected value. For example, an expected value of 1.2
     * accepts anything from 1.1988 to 1.2012.
     */
    private fun assertNear(expected: Double, actual: Double) =
        assertEquals(expected, actual, expected * 1e-3)

    @Test
    fun ratesComeFromEachSourceForTheCodesItAlone() {
        // EUR from OpenEx, ETH from Coinbase, BNB from Poloniex, VET from Binance, XCL from CNBC,
        // MXV from Yahoo.
        val codes = setOf(Code.EUR, Code.ETH, Code.BNB, Code.VET, Code.XCL, Code.MXV)
        // No warnings means every requested code got a price.
        val result = GlobalContext.get().get<FetchRatesService>()(codes)

        assertEquals(emptySet<Code>(), result.warnings)
        codes.forEach { code ->
            val price = result.snapshot.prices.single { it.code == code }
            assertNear(StandInServer.perUsd(code.name, Instant.now()), price.value.toDouble())
        }
    }

    @Test
    fun openExRatesPublishedMinutesAgoAreTaken() {
        // The feed publishes periodically, so its timestamp is some minutes old when fetched.
        val earlier = StandInServer(Clock.offset(Clock.systemUTC(), Duration.ofMinutes(-5)))
        // From here the property points at the server that runs five minutes behind. The server
        // started in setUp keeps running until tearDown.
        System.setProperty("exchanger.server", "http://127.0.0.1:${earlier.start(0)}")
        try {
            // If fetchPrices returns null, the !! makes the test fail with an exception.
            val prices = GlobalContext.get().get<RateSource>(named("openExRateSource")).fetchPrices()!!.prices
            assertTrue(prices.any { it.code == Code.EUR })
        } finally {
            earlier.stop()
        }
    }

    @Test
    fun chartsDrawTheSeriesOfEachChartSource() {
        val charts = GlobalContext.get().get<ChartRepository>()
        val now = Instant.now()
        // Coinbase, Yahoo, then CurrencyLayer's timeframe with the offline monthly history.
        val btc = charts.retrieve(CodePair(Code.BTC, Code.USD), ChartRange.ONE_DAY).points
        val eur = charts.retrieve(CodePair(Code.EUR, Code.USD), ChartRange.ONE_MONTH).points
        val gbp = charts.retrieve(CodePair(Code.EUR, Code.GBP), ChartRange.MAXIMUM).points

        // The point counts are only lower bounds, so the series may grow without breaking the
        // test.
        assertTrue(btc.size > 250 && eur.size > 600 && gbp.size > 300)
        // Each series must already be sorted by ascending timestamp.
        listOf(btc, eur, gbp).forEach { points -> assertEquals(points.sortedBy { it.timestamp }, points) }
        // A base/quote chart value is quote units per base unit. BTC/USD is therefore the
        // reciprocal of BTC per USD: if perUsd gives 0.00002, the expected value is 50000.
        assertNear(1 / StandInServer.perUsd("BTC", now), btc.last().value)
        assertNear(1 / StandInServer.perUsd("EUR", now), eur.last().value)
        // EUR/GBP is GBP per EUR, which is GBP per USD divided by EUR per USD.
        assertNear(StandInServer.perUsd("GBP", now) / StandInServer.perUsd("EUR", now), gbp.last().value)
        // Timestamps are epoch seconds. The maximum range must begin with the offline history's
        // first point.
        assertTrue(Instant.ofEpochSecond(gbp.first().timestamp).toString().startsWith("2000-01-31"))
    }

    @Test
    fun banknotesListTheNotesOfACodeWithTheirImages() {
        val notes = GlobalContext.get().get<BanknoteService>().findBanknotes(Code.EUR)

        assertEquals(listOf(5.0, 10.0, 20.0, 50.0, 100.0, 200.0), notes.map { it.denomination })
        // The image URL is built from the configured images base and fetched directly; only its
        // content type is checked.
        val url = notes.first().getImageUrl(AppConfig.BanknotesConfig.imagesUrl, Side.OBVERSE)
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            assertEquals("image/png", response.header("Content-Type"))
        }
    }

    @Test
    fun remoteTimeIsTheServersTimeFromEitherService() {
        // This server's clock runs 400 days ahead. Both time services must report that shifted
        // time, not the machine's own time.
        val later = StandInServer(Clock.offset(Clock.systemUTC(), Duration.ofDays(400)))
        System.setProperty("exchanger.server", "http://127.0.0.1:${later.start(0)}")
        try {
            val timeout = Duration.ofSeconds(10)
            val expected = Instant.now().plus(Duration.ofDays(400))
            val fromTimeNow = TimeNowTimeService(timeout).serverTime()
            // With time.now down, TimeAPI answers.
            later.failing.add("/developer/")
            val fromTimeApi = RemoteTimeService(listOf(TimeNowTimeService(timeout), TimeApiTimeService(timeout))).serverTime()

            listOf(fromTimeNow, fromTimeApi).forEach {
                // One minute of slack covers the gap between computing expected and the servers'
                // replies.
                assertTrue(Duration.between(expected, it).abs() < Duration.ofMinutes(1))
            }
        } finally {
            later.stop()
        }
    }
}
