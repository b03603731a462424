/*
 * Builds a CompositeRatesService from one Config. Each rate source gets its own server URL from
 * the config, plus the shared connect and read timeouts and the same telemetry object. Coinbase
 * and Coinbase Pro get one source per coin code (BTC, BCH, ETH and LTC), built through two private
 * helpers that differ only in source class and URL field. Nothing is fetched here: the factory
 * only wires constructors together and returns thirteen sources inside the service.
 */
package net.torvitec.exchanger.rates.service

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.rates.source.RateSource
import net.torvitec.exchanger.rates.source.RatesTelemetry
import net.torvitec.exchanger.rates.source.commodities.cnbc.CnbcCommoditiesRateSource
import net.torvitec.exchanger.rates.source.commodities.yahoo.YahooCommoditiesRateSource
import net.torvitec.exchanger.rates.source.cryptocurrencies.coinbase.CoinbaseRateSource
import net.torvitec.exchanger.rates.source.cryptocurrencies.coinbasepro.CoinbaseProRateSource
import net.torvitec.exchanger.rates.source.cryptocurrencies.poloniex.PoloniexRateSource
import net.torvitec.exchanger.rates.source.currencies.currencylayer.CurrencyLayerRateSource
import net.torvitec.exchanger.rates.source.miscellaneous.YahooMiscellaneousRateSource

import org.joda.time.Duration

object CompositeRatesServiceFactory {
    fun create(telemetry: RatesTelemetry, config: Config): CompositeRatesService {
        val currencyLayerSource = CurrencyLayerRateSource(
                config.currencyLayerServerUrl,
                config.currencyLayerAccessKey,
                config.connectTimeout,
                config.readTimeout,
                telemetry)

        val yahooMiscellaneousSource = YahooMiscellaneousRateSource(
                config.yahooMiscellaneousServerUrl,
                config.connectTimeout,
                config.readTimeout,
                telemetry)

        val cnbcCommoditiesSource = CnbcCommoditiesRateSource(
                config.cnbcCommoditiesServerUrl,
                config.connectTimeout,
                config.readTimeout,
                telemetry)

        val yahooCommoditiesSource = YahooCommoditiesRateSource(
                config.yahooCommoditiesServerUrl,
                config.connectTimeout,
                config.readTimeout,
                telemetry)

        // Each Coinbase Pro source pairs a Code with its matching RateSource tag. The helper does
        // not check the pair, so Code.BTC with RateSource.CoinbaseProEth would be accepted without
        // complaint.
        val coinbaseProBtcSource = createCoinbaseProRateSource(telemetry, config, Code.BTC, RateSource.CoinbaseProBtc)
        val coinbaseProBchSource = createCoinbaseProRateSource(telemetry, config, Code.BCH, RateSource.CoinbaseProBch)
        val coinbaseProEthSource = createCoinbaseProRateSource(telemetry, config, Code.ETH, RateSource.CoinbaseProEth)
        val coinbaseProLtcSource = createCoinbaseProRateSource(telemetry, config, Code.LTC, RateSource.CoinbaseProLtc)

        // Same pattern against the plain Coinbase URL, so the eight coin sources share two URLs
        // and differ only by code and tag.
        val coinbaseBtcSource = createCoinbaseRateSource(telemetry, config, Code.BTC, RateSource.CoinbaseBtc)
        val coinbaseBchSource = createCoinbaseRateSource(telemetry, config, Code.BCH, RateSource.CoinbaseBch)
        val coinbaseEthSource = createCoinbaseRateSource(telemetry, config, Code.ETH, RateSource.CoinbaseEth)
        val coinbaseLtcSource = createCoinbaseRateSource(telemetry, config, Code.LTC, RateSource.CoinbaseLtc)

        val poloniexSource = PoloniexRateSource(
                config.poloniexServerUrl,
                config.connectTimeout,
                config.readTimeout,
                telemetry)

        // Arguments are positional and several have the same type, so swapping, say, the BTC and
        // BCH sources would still compile. Keep this order in step with the CompositeRatesService
        // constructor.
        return CompositeRatesService(
                currencyLayerSource,
                yahooMiscellaneousSource,
                cnbcCommoditiesSource,
                yahooCommoditiesSource,
                coinbaseProBtcSource,
                coinbaseProBchSource,
                coinbaseProEthSource,
                coinbaseProLtcSource,
                coinbaseBtcSource,
                coinbaseBchSource,
                coinbaseEthSource,
                coinbaseLtcSource,
                poloniexSource)
    }

    /**
     * Takes code before source but passes source second and code last, matching the constructor's
     * parameter order.
     */
    private fun createCoinbaseProRateSource(telemetry: RatesTelemetry, config: Config, code: Code,
                                            source: RateSource): CoinbaseProRateSource {
        return CoinbaseProRateSource(
                config.coinbaseProServerUrl,
                source,
                config.connectTimeout,
                config.readTimeout,
                telemetry,
                code)
    }

    private fun createCoinbaseRateSource(telemetry: RatesTelemetry, config: Config, code: Code,
                                         source: RateSource): CoinbaseRateSource {
        return CoinbaseRateSource(
                config.coinbaseServerUrl,
                source,
                config.connectTimeout,
                config.readTimeout,
                telemetry,
                code)
    }

    /**
     * URLs and the access key reach the sources as given, with no checks here. The two Joda
     * Durations apply to every source alike, so giving one provider a longer timeout means adding
     * separate fields.
     */
    data class Config(
            val currencyLayerServerUrl: String,
            val currencyLayerAccessKey: String,
            val yahooMiscellaneousServerUrl: String,
            val cnbcCommoditiesServerUrl: String,
            val yahooCommoditiesServerUrl: String,
            val coinbaseProServerUrl: String,
            val coinbaseServerUrl: String,
            val poloniexServerUrl: String,
            val connectTimeout: Duration,
            val readTimeout: Duration
    )
}
