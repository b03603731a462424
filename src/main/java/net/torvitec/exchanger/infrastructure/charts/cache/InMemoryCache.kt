/*
 * Holds values in memory under both a time limit and a size cap. Every find and insert first drops
 * entries older than the expiry. An insert then evicts the earliest-stamped entries once the count
 * exceeds capacity. Only insertion sets a stamp, so reads never extend an entry's life.
 */
package net.torvitec.exchanger.infrastructure.charts.cache

import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

class InMemoryCache<K, V>(private val clock: Clock, private val expiry: Duration, private val capacity: Int) {
    private val data = ConcurrentHashMap<K, CacheValue<V>>()

    fun find(key: K): V? {
        expire()
        return data[key]?.value
    }

    fun insert(key: K, value: V) {
        expire()
        data[key] = CacheValue(clock.instant(), value)
        trim()
    }

    private fun expire() {
        // With a 60 s expiry and the clock at t=100 s, entries stamped before t=40 s are removed,
        // and one stamped exactly at t=40 s stays.
        val oldest = clock.instant().minus(expiry)
        data
                .filter { entry -> entry.value.timestamp.isBefore(oldest) }
                .forEach { entry -> data.remove(entry.key) }
    }

    private fun trim() {
        if (data.size > capacity) {
            data
                    .toList()
                    .sortedBy { entry -> entry.second.timestamp }
                    .take(data.size - capacity)
                    .forEach { entry -> data.remove(entry.first) }
        }
    }

    private data class CacheValue<T>(val timestamp: Instant, val value: T)
}
