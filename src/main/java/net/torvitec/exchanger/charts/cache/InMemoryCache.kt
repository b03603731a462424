/*
 * Holds values in a concurrent map stamped with their insertion time. Both find and insert first
 * purge entries older than the expiry, and insert then evicts the oldest entries beyond capacity.
 * keys() skips the purge, so it can still list keys that have expired.
 */
package net.torvitec.exchanger.charts.cache

import org.joda.time.Duration
import org.joda.time.Instant
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap

class InMemoryCache<K, V>(private val expiry: Duration, private val capacity: Int) {

    private val data = ConcurrentHashMap<K, CacheValue<V>>()

    fun keys(): Enumeration<K> {
        return data.keys()
    }

    fun find(key: K): V? {
        expire()
        return data[key]?.value
    }

    fun insert(key: K, value: V) {
        expire()
        data[key] = CacheValue(Instant.now(), value)
        trim()
    }

    private fun expire() {
        val expiration = Instant.now().minus(expiry)
        val expiredKeys = data.filter { it.value.timestamp.isBefore(expiration) }.keys
        expiredKeys.forEach { data.remove(it) }
    }

    // Drops the oldest entries until the cache is back within capacity
    private fun trim() {
        if (data.size > capacity) {
            // With capacity 3 and 5 entries, the 2 entries with the earliest timestamps are
            // removed. Re-inserting a key gives it a new timestamp.
            data.entries
                    .sortedBy { it.value.timestamp.millis }
                    .take(data.size - capacity)
                    .map { it.key }
                    .forEach { data.remove(it) }
        }
    }

    private data class CacheValue<out T>(val timestamp: Instant, val value: T)
}
