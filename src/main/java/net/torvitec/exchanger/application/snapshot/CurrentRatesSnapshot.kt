/*
 * Holds rates captured at one instant, indexed by quote code, and derives the rate between two
 * codes by dividing their prices. It also checks freshness against a time window and orders a pair
 * by price.
 */
package net.torvitec.exchanger.application.snapshot

import java.math.BigDecimal
import java.math.RoundingMode

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.math.MoreMath

import org.joda.time.Duration
import org.joda.time.Instant

data class CurrentRatesSnapshot(override val timestamp: Instant, override val rates: List<Rate>) : RatesSnapshot {

    /**
     * If two rates share a quote, associateBy keeps the last one.
     */
    private val index: Map<Code, Rate> = rates.associateBy { it.quote }

    /**
     * The window is half-open: with timestamp 1000 ms and duration 500 ms, now 1000 is within and
     * 1500 is not.
     */
    override fun within(now: Instant, duration: Duration) =
            now.millis >= timestamp.millis && now.millis < timestamp.millis + duration.millis

    override fun priceFor(code: Code) = index[code]?.value

    override fun rateFor(pair: CodePair): BigDecimal? {
        val quotePrice = this.priceFor(pair.quote)
        val basePrice = this.priceFor(pair.base)

        return when {
            quotePrice != null && basePrice != null -> when {
                // A zero base price yields zero instead of a division error.
                MoreMath.isZero(basePrice) -> MoreMath.Zero
                else -> quotePrice.divide(basePrice, 16, RoundingMode.HALF_EVEN)
            }
            else -> null
        }
    }

    override fun orderByWorth(pair: CodePair): CodePair {

        val codePair = pair.let {

            val basePrice = this.priceFor(it.base)
            val quotePrice = this.priceFor(it.quote)

            // If either price is missing, the pair stays as given.
            if (basePrice != null && quotePrice != null && basePrice > quotePrice) it.inverse() else it
        }

        return codePair.let {
            // This runs after the price ordering, so it overrides it whenever BTC ends up as
            // quote.
            if (it.quote == Code.BTC) codePair.inverse() else it
        }
    }
}
