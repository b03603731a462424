/*
 * Builds a ChartSource as a chain: an HTTP-backed Yahoo source, wrapped by a caching source that
 * is given an in-memory cache and the telemetry, wrapped in turn by PairYahooChartSource, which is
 * what callers receive.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo;

import java.time.Clock;
import java.time.Duration;
import java.util.List;
import java.util.Objects;

import net.torvitec.exchanger.infrastructure.chart.ChartSource;
import net.torvitec.exchanger.infrastructure.chart.cache.InMemoryCache;
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.cache.CacheKey;
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.cache.CacheYahooChartSource;
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.http.HttpYahooChartSource;
import net.torvitec.exchanger.infrastructure.chart.telemetry.ChartTelemetry;
import net.torvitec.exchanger.infrastructure.http.HttpClient;

import org.jetbrains.annotations.NotNull;

final public class YahooChartSourceFactory {

    /**
     * Shared instance; the private constructor stops code outside the class from creating others.
     */
    public static final YahooChartSourceFactory INSTANCE = new YahooChartSourceFactory();

    private YahooChartSourceFactory() {}

    @NotNull
    public final ChartSource create(@NotNull String userAgent, @NotNull String serverUrl, @NotNull HttpClient client,
                                    @NotNull Duration cacheExpiry, int cacheSize,
                                    @NotNull ChartTelemetry telemetry) {
        // The system default-zone clock is handed to the cache.
        final Clock clock = Clock.systemDefaultZone();
        final YahooChartSource yahooChartSource = new HttpYahooChartSource(userAgent, serverUrl, client);
        // Each create call builds its own cache, so separately created sources share no cached
        // entries; expiry and size limits come straight from the caller.
        final InMemoryCache<CacheKey,List<TimestampValue>> cache =
                new InMemoryCache<CacheKey, List<TimestampValue>>(Objects.requireNonNull(clock), cacheExpiry, cacheSize);
        final CacheYahooChartSource cacheYahooChartSource = new CacheYahooChartSource(cache, yahooChartSource, telemetry);
        return new PairYahooChartSource(cacheYahooChartSource);
    }
}
