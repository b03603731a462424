/*
 * Implements RatesSnapshot over Prices quoted against one base Code, indexed by Code at
 * construction. Cross rates divide one price by another, and freshness uses a half-open
 * millisecond window.
 */
package net.torvitec.exchanger.domain.entity.rate

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.Instant

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.util.math.MoreMath

data class CurrentRatesSnapshot(
    override val timestamp: Instant,
    private val base: Code,
    private val prices: List<Price>) : RatesSnapshot {

    companion object {
        fun empty(): RatesSnapshot {
            // The epoch-zero timestamp makes within() false unless the duration reaches back to
            // 1970.
            return CurrentRatesSnapshot(Instant.ofEpochMilli(0), Code.USD, emptyList())
        }

        fun fromPrices(snapshot: PricesSnapshot): RatesSnapshot {
            return CurrentRatesSnapshot(snapshot.timestamp, snapshot.base, snapshot.prices)
        }
    }

    /**
     * For a duplicate code, associateBy keeps the last Price.
     */
    private val index = prices.associateBy { it.code }

    // Compared at millisecond precision: [timestamp, timestamp + duration)
    override fun within(now: Instant, duration: Duration): Boolean {
        return now.toEpochMilli() >= timestamp.toEpochMilli() &&
            now.toEpochMilli() < timestamp.toEpochMilli() + duration.toMillis()
    }

    override fun priceFor(code: Code): BigDecimal? {
        return index[code]?.value
    }

    /**
     * Example: a quote price of 2 and a base price of 4 give 0.5, scaled to 16 decimals with
     * HALF_EVEN.
     */
    override fun rateFor(pair: CodePair): BigDecimal? {
        val q = priceFor(pair.quote)
        val b = priceFor(pair.base)

        return if (q == null || b == null) null
        else {
            // When MoreMath.isZero(b) holds, this returns MoreMath.Zero instead of dividing,
            // because a zero divisor would throw.
            if (MoreMath.isZero(b)) MoreMath.Zero
            else q.divide(b, 16, RoundingMode.HALF_EVEN)
        }
    }

    override fun hasPricesForAll(required: Set<Code>): Boolean {
        return required.filter { priceFor(it) == null }.isEmpty()
    }
}
