/*
 * Builds the offline chart pipeline in three layers and returns the outermost one. An HTTP source
 * fetches and decodes series, a caching source wraps it with an in-memory cache keyed by CacheKey,
 * and PairOfflineChartSource wraps the caching source. Every create call builds a fresh cache, so
 * two returned sources never share cached entries.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline;

import java.time.Clock;
import java.time.Duration;
import java.util.Objects;

import net.torvitec.exchanger.infrastructure.chart.cache.InMemoryCache;
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.cache.CacheKey;
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.cache.CacheOfflineChartSource;
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.http.HttpOfflineChartSource;
import net.torvitec.exchanger.infrastructure.chart.telemetry.ChartTelemetry;
import net.torvitec.exchanger.infrastructure.http.HttpClient;

import org.jetbrains.annotations.NotNull;

final public class OfflineChartSourceFactory {

    /**
     * The factory holds no state, so the one shared instance serves every caller.
     */
    public static final OfflineChartSourceFactory INSTANCE = new OfflineChartSourceFactory();

    private OfflineChartSourceFactory() {}

    @NotNull
    public final PairOfflineChartSource create(@NotNull String url, @NotNull String key, @NotNull HttpClient client,
                                               @NotNull Duration cacheExpiry, int cacheSize,
                                               @NotNull ChartTelemetry telemetry) {
        final OfflineChartSource httpSource = new HttpOfflineChartSource(url, key, client);
        // The cache is given the system default clock, so callers of this method cannot pass in a
        // controlled clock.
        final Clock clock = Clock.systemDefaultZone();
        final InMemoryCache<CacheKey,OfflineSeries> cache =
                new InMemoryCache<CacheKey, OfflineSeries>(Objects.requireNonNull(clock), cacheExpiry, cacheSize);
        // Telemetry goes to the caching layer only; the HTTP source is built without it.
        final CacheOfflineChartSource cacheSource = new CacheOfflineChartSource(cache, httpSource, telemetry);
        return new PairOfflineChartSource(cacheSource);
    }
}
