/*
 * Translates rate-source outcomes into analytics events. Each RateSourceName case maps to one
 * fixed success constant and one fixed failure constant of CustomEventName, which is sent through
 * the injected EventAnalyticsService with no parameters. The two switches list the same nine
 * source cases in the same order. A new source therefore needs a case in both switches; otherwise
 * the default branch throws NoWhenBranchMatchedException the first time that source is reported.
 */
package net.torvitec.exchanger.telemetry;

import kotlin.NoWhenBranchMatchedException;

import net.torvitec.exchanger.domain.model.rate.RateSourceName;
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry;
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName;
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService;

public final class RatesTelemetryAdapter implements RatesTelemetry {

    private final EventAnalyticsService telemetryService;

    /**
     * The service is held for the adapter's lifetime and used for every report; the adapter keeps
     * no other state.
     */
    public RatesTelemetryAdapter(EventAnalyticsService telemetryService) {
        this.telemetryService = telemetryService;
    }

    @Override
    public void reportSuccess(RateSourceName sourceName) {
        // Switching on a null sourceName throws NullPointerException before any event is logged.
        switch (sourceName) {
            case Binance:
                telemetryService.logCustomEvent(CustomEventName.RatesApiBinanceSuccess);
                break;
            case Coinbase:
                telemetryService.logCustomEvent(CustomEventName.RatesApiCoinbaseSuccess);
                break;
            case Poloniex:
                telemetryService.logCustomEvent(CustomEventName.RatesApiPoloniexSuccess);
                break;
            case CnbcCommodities:
                telemetryService.logCustomEvent(CustomEventName.RatesApiCnbcCommoditiesSuccess);
                break;
            case CurrencyLayer:
                telemetryService.logCustomEvent(CustomEventName.RatesApiCurrencyLayerSuccess);
                break;
            case OpenEx:
                telemetryService.logCustomEvent(CustomEventName.RatesApiOpenExSuccess);
                break;
            case YahooCommodities:
                telemetryService.logCustomEvent(CustomEventName.RatesApiYahooCommoditiesSuccess);
                break;
            case YahooMiscellaneous:
                telemetryService.logCustomEvent(CustomEventName.RatesApiYahooMiscellaneousSuccess);
                break;
            case SeekingAlpha:
                telemetryService.logCustomEvent(CustomEventName.RatesApiBankOfSouthSudanSuccess);
                break;
            // Reached only for RateSourceName constants with no case above. The exception
            // propagates to the caller of reportSuccess, and no event is logged.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void reportFailure(RateSourceName sourceName, Exception exception) {
        // Matches reportSuccess case for case, so when one mapping is edited the other must be
        // kept in step.
        switch (sourceName) {
            case Binance:
                telemetryService.logCustomEvent(CustomEventName.RatesApiBinanceFailure);
                break;
            case Coinbase:
                telemetryService.logCustomEvent(CustomEventName.RatesApiCoinbaseFailure);
                break;
            case Poloniex:
                telemetryService.logCustomEvent(CustomEventName.RatesApiPoloniexFailure);
                break;
            case CnbcCommodities:
                telemetryService.logCustomEvent(CustomEventName.RatesApiCnbcCommoditiesFailure);
                break;
            case CurrencyLayer:
                telemetryService.logCustomEvent(CustomEventName.RatesApiCurrencyLayerFailure);
                break;
            case OpenEx:
                telemetryService.logCustomEvent(CustomEventName.RatesApiOpenExFailure);
                break;
            case YahooCommodities:
                telemetryService.logCustomEvent(CustomEventName.RatesApiYahooCommoditiesFailure);
                break;
            case YahooMiscellaneous:
                telemetryService.logCustomEvent(CustomEventName.RatesApiYahooMiscellaneousFailure);
                break;
            case SeekingAlpha:
                telemetryService.logCustomEvent(CustomEventName.RatesApiBankOfSouthSudanFailure);
                break;
            // As in reportSuccess, a source with no case here throws to the caller instead of
            // logging a failure event.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
