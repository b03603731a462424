package net.torvitec.exchanger.infrastructure.android.datastore.model

import java.time.Instant

import net.torvitec.exchanger.domain.model.RateMode
import net.torvitec.exchanger.domain.model.code.CodePair

/** Rate mode of a currency pair, stored as a list entry with the time it was set. */
data class PairRateMode(
    val pair: CodePair,
    val mode: RateMode,
    val timestamp: Instant,
)
