/*
 * Defines a snapshot's lookups: a time-window freshness check, a per-code price and a pair rate,
 * the last two returning null when data is absent.
 */
package net.torvitec.exchanger.domain.rates

import java.math.BigDecimal
import java.time.Duration
import java.time.Instant

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair

interface RatesSnapshot {
    val timestamp: Instant
    fun within(now: Instant, duration: Duration): Boolean
    fun priceFor(code: Code): BigDecimal?
    fun rateFor(pair: CodePair): BigDecimal?
}
