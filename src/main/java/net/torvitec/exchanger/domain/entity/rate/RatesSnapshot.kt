/*
 * Contract for a timestamped set of prices: per-code and per-pair lookups return nullable
 * decimals, with separate checks against an instant and duration and for coverage of a code set.
 */
package net.torvitec.exchanger.domain.entity.rate

import java.math.BigDecimal
import java.time.Duration
import java.time.Instant

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair

interface RatesSnapshot {
    val timestamp: Instant

    fun priceFor(code: Code): BigDecimal?

    fun rateFor(codePair: CodePair): BigDecimal?

    fun within(instant: Instant, duration: Duration): Boolean

    fun hasPricesForAll(codes: Set<Code>): Boolean
}
