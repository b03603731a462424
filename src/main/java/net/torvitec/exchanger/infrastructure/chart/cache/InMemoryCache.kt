/*
 * Keeps values in a concurrent map, each stamped with the clock time at which it was stored. Every
 * find or insert first drops entries that are older than the expiry, and each insert then evicts
 * the oldest entries once the map holds more than capacity.
 */
package net.torvitec.exchanger.infrastructure.chart.cache

import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

class InMemoryCache<K, V>(private val clock: Clock, private val expiry: Duration, private val capacity: Int) {

    data class CacheValue<out T>(val timestamp: Instant, val value: T)

    private val data = ConcurrentHashMap<K, CacheValue<V>>()

    private fun expire() {
        /**
         * Only entries stamped strictly before now minus expiry are removed: with a 60 s expiry,
         * an entry stored 60 s ago is kept and one stored 61 s ago goes.
         */
        val comparison = clock.instant().minus(expiry)
        data.entries
                .filter { it -> it.value.timestamp.isBefore(comparison) }
                .forEach { it -> data.remove(it.key) }
    }

    private fun trim() {
        if (data.size > capacity) {
            // With capacity 3 and 5 entries, the two entries with the earliest timestamps are
            // removed.
            val toRemove = data.entries
                    .sortedBy { it -> it.value.timestamp.toEpochMilli() }
                    .take(data.size - capacity)
            toRemove.forEach { it -> data.remove(it.key) }
        }
    }

    fun find(key: K): V? {
        //we scrub expired values on every call to find or insert
        expire()
        return data[key]?.value
    }

    fun insert(key: K, value: V) {
        //we scrub expired values on every call to find or insert
        expire()
        data[key] = CacheValue(clock.instant(), value)
        trim()
    }
}
