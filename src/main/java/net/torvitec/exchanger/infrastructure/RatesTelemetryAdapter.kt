/*
 * Turns rate-source outcomes into custom telemetry events. Each RateSourceName maps to its own
 * success event in reportSuccess and its own failure event in reportFailure, and the chosen event
 * goes to the telemetry service.
 */
package net.torvitec.exchanger.infrastructure

import net.torvitec.exchanger.domain.model.rate.RateSourceName
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService

/**
 * Implements RatesTelemetry by forwarding each report as a single logCustomEvent call.
 */
class RatesTelemetryAdapter(
    private val telemetryService: CustomEventTelemetryService,
) : RatesTelemetry {

    override fun reportSuccess(sourceName: RateSourceName) {
        telemetryService.logCustomEvent(
            when (sourceName) {
                RateSourceName.CurrencyLayer -> CustomEventName.RatesApiCurrencyLayerSuccess
                RateSourceName.OpenEx -> CustomEventName.RatesApiOpenExSuccess
                RateSourceName.Coinbase -> CustomEventName.RatesApiCoinbaseSuccess
                RateSourceName.Poloniex -> CustomEventName.RatesApiPoloniexSuccess
                RateSourceName.Binance -> CustomEventName.RatesApiBinanceSuccess
                RateSourceName.CnbcCommodities -> CustomEventName.RatesApiCnbcCommoditiesSuccess
                RateSourceName.YahooCommodities -> CustomEventName.RatesApiYahooCommoditiesSuccess
                RateSourceName.YahooMiscellaneous -> CustomEventName.RatesApiYahooMiscellaneousSuccess
                RateSourceName.SeekingAlpha -> CustomEventName.RatesApiBankOfSouthSudanSuccess
            }
        )
    }

    override fun reportFailure(sourceName: RateSourceName, exception: Exception) {
        telemetryService.logCustomEvent(
            when (sourceName) {
                RateSourceName.CurrencyLayer -> CustomEventName.RatesApiCurrencyLayerFailure
                RateSourceName.OpenEx -> CustomEventName.RatesApiOpenExFailure
                RateSourceName.Coinbase -> CustomEventName.RatesApiCoinbaseFailure
                RateSourceName.Poloniex -> CustomEventName.RatesApiPoloniexFailure
                RateSourceName.Binance -> CustomEventName.RatesApiBinanceFailure
                RateSourceName.CnbcCommodities -> CustomEventName.RatesApiCnbcCommoditiesFailure
                RateSourceName.YahooCommodities -> CustomEventName.RatesApiYahooCommoditiesFailure
                RateSourceName.YahooMiscellaneous -> CustomEventName.RatesApiYahooMiscellaneousFailure
                RateSourceName.SeekingAlpha -> CustomEventName.RatesApiBankOfSouthSudanFailure
            }
        )
    }
}
