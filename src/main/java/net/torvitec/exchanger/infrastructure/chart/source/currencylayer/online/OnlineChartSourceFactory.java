/*
 * Builds the online chart pipeline and returns the caching layer directly. It makes an HTTP source
 * from the url, key and client, then wraps it with an in-memory cache keyed on the CodePair
 * itself. Unlike the offline and Yahoo factories, there is no pair wrapper on top, because
 * OnlineChartSource already takes a pair.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online;

import java.time.Clock;
import java.time.Duration;
import java.util.List;
import java.util.Objects;

import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.infrastructure.chart.cache.InMemoryCache;
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.domain.DatestampValue;
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online.cache.CacheOnlineChartSource;
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online.http.HttpOnlineChartSource;
import net.torvitec.exchanger.infrastructure.chart.telemetry.ChartTelemetry;
import net.torvitec.exchanger.infrastructure.http.HttpClient;

import org.jetbrains.annotations.NotNull;

final public class OnlineChartSourceFactory {

    public static final OnlineChartSourceFactory INSTANCE = new OnlineChartSourceFactory();

    private OnlineChartSourceFactory() {}

    @NotNull
    public final OnlineChartSource create(@NotNull String url, @NotNull String key, @NotNull HttpClient client,
                                          @NotNull Duration cacheExpiry, int cacheSize,
                                          @NotNull ChartTelemetry telemetry) {
        final Clock clock = Clock.systemDefaultZone();
        final OnlineChartSource httpSource = new HttpOnlineChartSource(url, key, client);
        // Each create call gets its own cache, sized by cacheSize and timed with cacheExpiry
        // against the system clock, so cached results are never shared between returned sources.
        final InMemoryCache<CodePair,List<DatestampValue>> cache =
                new InMemoryCache<CodePair,List<DatestampValue>>(Objects.requireNonNull(clock), cacheExpiry, cacheSize);
        // Telemetry goes to the caching layer only, not to the HTTP source.
        return new CacheOnlineChartSource(cache, httpSource, telemetry);
    }
}
