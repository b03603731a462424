package net.torvitec.exchanger.infrastructure.android.datastore.model

import java.time.Instant

import net.torvitec.exchanger.domain.model.RateMode
import net.torvitec.exchanger.domain.model.code.CodePair

/** Stored rate modes per currency pair. */
data class RateModes(
    val modes: List<PairRateMode>,
) {

    fun asMap(): Map<CodePair, RateMode> = modes.associate { it.pair.canonical() to it.mode }

    /**
     * Replaces the entry for the pair. MARKET entries are not kept; the list holds at most
     * MAX_UPDATE_SIZE entries, dropping the oldest.
     */
    fun update(pair: CodePair, mode: RateMode): RateModes {
        val key = pair.canonical()
        // Filtering by canonical key moves a re-set pair to the end.
        val updated = modes.filter { it.pair.canonical() != key }
        val next = if (mode == RateMode.MARKET) updated else {
            // At 256 entries, drops one from the front before appending, so the list stays at 256;
            // the front holds the least recently set pairs.
            val capped = if (updated.size >= MAX_UPDATE_SIZE) updated.drop(updated.size - MAX_UPDATE_SIZE + 1) else updated
            capped + PairRateMode(pair = key, mode = mode, timestamp = Instant.now())
        }
        return RateModes(next)
    }

    companion object {
        private const val MAX_UPDATE_SIZE = 256
        val EMPTY = RateModes(modes = emptyList())
    }
}
