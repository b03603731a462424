/*
 * Builds the Coinbase chart source as a caching layer over an HTTP fetcher. An
 * HttpCoinbaseChartSource for the given base URL and client sits behind a
 * CacheCoinbaseChartSource. The caching source also receives the availability checker, the
 * telemetry and an in-memory cache keyed by CacheKey.
 */
package net.torvitec.exchanger.infrastructure.chart.source.coinbase;

import java.time.Clock;
import java.time.Duration;
import java.util.Objects;

import net.torvitec.exchanger.domain.model.chart.Series;
import net.torvitec.exchanger.infrastructure.chart.ChartSource;
import net.torvitec.exchanger.infrastructure.chart.cache.InMemoryCache;
import net.torvitec.exchanger.infrastructure.chart.source.coinbase.availability.CoinbaseChartAvailability;
import net.torvitec.exchanger.infrastructure.chart.source.coinbase.cache.CacheCoinbaseChartSource;
import net.torvitec.exchanger.infrastructure.chart.source.coinbase.cache.CacheKey;
import net.torvitec.exchanger.infrastructure.chart.source.coinbase.http.HttpCoinbaseChartSource;
import net.torvitec.exchanger.infrastructure.chart.telemetry.ChartTelemetry;
import net.torvitec.exchanger.infrastructure.http.HttpClient;

public final class CoinbaseChartSourceFactory {

    /**
     * Stateless singleton; the private constructor keeps this the only instance.
     */
    public static final CoinbaseChartSourceFactory INSTANCE = new CoinbaseChartSourceFactory();

    private CoinbaseChartSourceFactory() {
    }

    public ChartSource create(CoinbaseChartAvailability coinbaseAvailability, String baseUrl, HttpClient httpClient,
                              Duration ttl, int cacheCapacity, ChartTelemetry telemetry) {
        Objects.requireNonNull(coinbaseAvailability);
        Objects.requireNonNull(baseUrl);
        Objects.requireNonNull(httpClient);
        Objects.requireNonNull(ttl);
        Objects.requireNonNull(telemetry);

        // The cache ages its entries against the system clock in the default zone and the given
        // ttl. Each create call builds a fresh cache, so separately created sources share no
        // entries.
        final Clock clock = Clock.systemDefaultZone();

        final HttpCoinbaseChartSource source = new HttpCoinbaseChartSource(baseUrl, httpClient);

        InMemoryCache<CacheKey, Series> inMemoryCache = new InMemoryCache<>(Objects.requireNonNull(clock), ttl, cacheCapacity);

        return new CacheCoinbaseChartSource(coinbaseAvailability, inMemoryCache, source, telemetry);
    }
}
