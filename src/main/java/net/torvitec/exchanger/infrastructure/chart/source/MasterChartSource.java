/*
 * Fetches a chart by trying up to three providers in fixed order (Coinbase, Yahoo, then
 * CurrencyLayer), each only when its availability checker accepts the pair and range. A lost
 * internet connection from either of the first two is rethrown at once, without trying another
 * provider. Any other failure moves on only if a later provider accepts the request; otherwise the
 * original exception is rethrown. When no checker accepts, IllegalPairRangeException is thrown.
 */
package net.torvitec.exchanger.infrastructure.chart.source;

import java.util.Objects;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.chart.Series;
import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.infrastructure.chart.ChartSource;
import net.torvitec.exchanger.infrastructure.chart.exception.IllegalPairRangeException;
import net.torvitec.exchanger.infrastructure.chart.source.coinbase.availability.CoinbaseChartAvailability;
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.availability.CurrencyLayerChartAvailability;
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.availability.YahooChartAvailability;
import net.torvitec.exchanger.infrastructure.http.exception.InternetConnectionUnavailable;

public final class MasterChartSource implements ChartSource {

    private final CoinbaseChartAvailability coinbaseAvailability;
    private final ChartSource coinbaseSource;
    private final YahooChartAvailability yahooAvailability;
    private final ChartSource yahooSource;
    private final CurrencyLayerChartAvailability currencyLayerAvailability;
    private final ChartSource currencyLayerSource;

    public MasterChartSource(CoinbaseChartAvailability coinbaseAvailability, ChartSource coinbaseSource,
                             YahooChartAvailability yahooAvailability, ChartSource yahooSource,
                             CurrencyLayerChartAvailability currencyLayerAvailability, ChartSource currencyLayerSource) {
        Objects.requireNonNull(coinbaseAvailability); Objects.requireNonNull(coinbaseSource);
        Objects.requireNonNull(yahooAvailability); Objects.requireNonNull(yahooSource);
        Objects.requireNonNull(currencyLayerAvailability); Objects.requireNonNull(currencyLayerSource);

        this.coinbaseAvailability = coinbaseAvailability;
        this.coinbaseSource = coinbaseSource;
        this.yahooAvailability = yahooAvailability;
        this.yahooSource = yahooSource;
        this.currencyLayerAvailability = currencyLayerAvailability;
        this.currencyLayerSource = currencyLayerSource;
    }

    @Override
    public Series retrieve(CodePair pair, ChartRange range) {
        Objects.requireNonNull(pair); Objects.requireNonNull(range);

        if (coinbaseAvailability.isAvailable(pair, range)) {
            try {
                return coinbaseSource.retrieve(pair, range);
            } catch (InternetConnectionUnavailable e) {
                // No other provider can help without a connection, so the fallback is skipped.
                throw e;
            } catch(Exception e) {
                // Fall through to the next source only if one can serve this pair and range
                if (!yahooAvailability.isAvailable(pair, range) && !currencyLayerAvailability.isAvailable(pair, range)) {
                    throw e;
                }
            }
        }

        // Reached either when Coinbase does not accept the request or when it failed and a later
        // provider does. Example: Coinbase throws a parse error and Yahoo accepts the pair, so
        // Yahoo is tried next.
        if (yahooAvailability.isAvailable(pair, range)) {
            try {
                return yahooSource.retrieve(pair, range);
            } catch (InternetConnectionUnavailable e) {
                throw e;
            } catch(Exception e) {
                if (!currencyLayerAvailability.isAvailable(pair, range)) {
                    throw e;
                }
            }
        }

        // Last resort, with no try block: any exception from CurrencyLayer reaches the caller
        // unchanged.
        if (currencyLayerAvailability.isAvailable(pair, range)) {
            return currencyLayerSource.retrieve(pair, range);
        }

        // Reached only when none of the three checkers accepts, because a failing earlier provider
        // either rethrew or fell through to a later provider whose checker accepted.
        throw new IllegalPairRangeException();
    }
}
