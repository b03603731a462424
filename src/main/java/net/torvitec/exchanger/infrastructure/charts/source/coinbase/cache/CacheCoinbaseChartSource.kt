/*
 * Serves Coinbase charts from an in-memory cache and fetches from the delegate on a miss. Each
 * request is first normalised to the orientation Coinbase lists, so a pair and its inverse share
 * one cache entry. The series is inverted back whenever the caller asked for the other direction.
 * Hits and misses are reported to telemetry under the Coinbase cache name.
 */
package net.torvitec.exchanger.infrastructure.charts.source.coinbase.cache

import net.torvitec.exchanger.application.service.ChartSource
import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.Series
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.cache.InMemoryCache
import net.torvitec.exchanger.infrastructure.charts.source.coinbase.availability.CoinbaseChartAvailability
import net.torvitec.exchanger.infrastructure.charts.telemetry.CacheName
import net.torvitec.exchanger.infrastructure.charts.telemetry.ChartTelemetry

class CacheCoinbaseChartSource(
        private val availability: CoinbaseChartAvailability,
        private val cache: InMemoryCache<CacheKey, Series>,
        private val delegate: ChartSource,
        private val telemetry: ChartTelemetry) : ChartSource {

    override fun retrieve(pair: CodePair, range: ChartRange): Series? {
        // Throws IllegalPairException for an unsupported pair before the cache or the network is
        // touched.
        val adjustedPair = availability.toAdjusted(pair)

        val key = CacheKey(adjustedPair, range)

        val cachedSeries = cache.find(key)
        if (cachedSeries != null) {
            telemetry.reportCacheHit(cacheName)
            return if (pair != adjustedPair) cachedSeries.inverse() else cachedSeries
        }

        telemetry.reportCacheMiss(cacheName)

        // A null from the delegate is returned without being cached, so the next request tries the
        // fetch again.
        val receivedSeries = delegate.retrieve(adjustedPair, range) ?: return null
        // Stored in the adjusted orientation to match the key, before any inversion for this
        // caller.
        cache.insert(key, receivedSeries)
        return if (pair != adjustedPair) receivedSeries.inverse() else receivedSeries
    }

    companion object {
        private val cacheName = CacheName.Coinbase
    }
}
