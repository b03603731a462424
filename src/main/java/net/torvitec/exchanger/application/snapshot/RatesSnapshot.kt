/*
 * Contract for a point-in-time set of rates: a freshness check against a window, per-code prices,
 * rates between two codes, and ordering of a pair by worth.
 */
package net.torvitec.exchanger.application.snapshot

import java.math.BigDecimal

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.domain.Rate

import org.joda.time.Duration
import org.joda.time.Instant

interface RatesSnapshot {

    fun within(now: Instant, duration: Duration): Boolean

    fun orderByWorth(pair: CodePair): CodePair

    fun priceFor(code: Code): BigDecimal?

    fun rateFor(pair: CodePair): BigDecimal?

    val timestamp: Instant

    val rates: List<Rate>
}
