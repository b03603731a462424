/*
 * Wraps a timestamped price list to answer price lookups, pair rates and whether a moment falls
 * inside its validity window. rateFor and hasPricesForAll both go through priceFor, which reads an
 * index built once at construction, so an unknown code yields null rather than an error.
 */
package net.torvitec.exchanger.domain.model.rate

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.Instant

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.util.math.MoreMath

data class DefaultRatesSnapshot(private val timestamp: Instant, private val base: Code, private val prices: List<Price>) : RatesSnapshot {

    override fun getTimestamp(): Instant = timestamp

    /**
     * If two prices share a code, associateBy keeps the later one in the list.
     */
    private val index = prices.associateBy { it.code }

    /**
     * An empty set returns true.
     */
    override fun hasPricesForAll(codes: Set<Code>) = codes.all { priceFor(it) != null }

    override fun priceFor(code: Code) = index[code]?.let { it.value }

    /**
     * Quote price over base price at 16 places, HALF_EVEN: quote 3, base 4 gives
     * 0.7500000000000000. A zero base price returns MoreMath.Zero instead of dividing.
     */
    override fun rateFor(pair: CodePair): BigDecimal? {
        val quote = priceFor(pair.quote)
        val base = priceFor(pair.base)

        return if (quote == null || base == null) null
        else if (MoreMath.isZero(base)) MoreMath.Zero
        else quote.divide(base, 16, RoundingMode.HALF_EVEN)
    }

    /**
     * The window is half-open and compared in epoch milliseconds. For a snapshot at 1000 ms with a
     * 500 ms duration, 1000 through 1499 are accepted and 1500 is not.
     */
    override fun within(timestamp: Instant, duration: Duration) = timestamp.toEpochMilli() >= this.timestamp.toEpochMilli() &&
                                                                  timestamp.toEpochMilli() < this.timestamp.toEpochMilli() + duration.toMillis()

    companion object {
        fun fromPrices(snapshot: PricesSnapshot): RatesSnapshot = with(snapshot) {
            return DefaultRatesSnapshot(timestamp, base, prices)
        }
    }
}
