/*
 * Lazily builds one shared CompositeRatesService on the first request and returns that same
 * instance on every later call. The service is configured with a base address for each rate source
 * and with connect and read timeouts taken from AppConfig. It also receives a telemetry adapter
 * that reports each source's outcome as a "rates_requested" event. Because creation happens only
 * once, the telemetry passed on later calls is never used.
 */
package net.torvitec.exchanger.infrastructure

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.rates.service.CompositeRatesService
import net.torvitec.exchanger.rates.service.CompositeRatesServiceConfig
import net.torvitec.exchanger.rates.service.CompositeRatesServiceFactory
import net.torvitec.exchanger.rates.source.RateSource
import net.torvitec.exchanger.rates.source.RatesTelemetry
import net.torvitec.exchanger.system.telemetry.EventTelemetry

object RatesServiceSingleton {

    private var instance: CompositeRatesService? = null

    fun getInstance(telemetry: EventTelemetry): CompositeRatesService {
        if (instance == null) {
            instance = createInstance(telemetry)
        }

        return instance!!
    }

    private fun createInstance(telemetry: EventTelemetry): CompositeRatesService {
        val config = CompositeRatesServiceConfig(

                fixerBaseAddress = "https://www.apilayer.net",
                fixerAccessKey = "YOUR_APILAYER_ACCESS_KEY",

                yahooBaseAddress = "https://finance.yahoo.com",
                yahooDownloadAddress = "https://query1.finance.yahoo.com",

                cnbcQuoteBaseAddress = "https://quote.cnbc.com",
                cnbcDownloadAddress = "https://query1.finance.yahoo.com",

                coinbaseProApiBaseAddress = "https://api.pro.coinbase.com",
                coinbaseApiBaseAddress = "https://api.coinbase.com",

                poloniexApiBaseAddress = "https://poloniex.com",

                connectTimeout = AppConfig.RatesConfig.connectTimeout,
                readTimeout = AppConfig.RatesConfig.readTimeout)

        // Both callbacks log the same event name and differ only in the result value: a source
        // named X yields "X_success" or "X_failure". The failure's exception is not included in
        // the event.
        return CompositeRatesServiceFactory.create(object : RatesTelemetry {
            override fun reportSuccess(source: RateSource) {
                telemetry.logEvent("rates_requested",
                        Pair("rates_source", source.name),
                        Pair("rates_source_result", "${source.name}_success"))
            }

            override fun reportFailure(source: RateSource, exception: Exception) {
                telemetry.logEvent("rates_requested",
                        Pair("rates_source", source.name),
                        Pair("rates_source_result", "${source.name}_failure"))
            }
        }, config)
    }
}
