/*
 * Answers price and pair-rate lookups from one timestamped price list. Prices are indexed by code
 * once, at construction, and each pair rate is derived by dividing the two codes' prices.
 */
package net.torvitec.exchanger.domain.rates

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.Instant

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.util.MoreMath

data class CurrentRatesSnapshot(override val timestamp: Instant,
                                private val base: Code,
                                private val prices: List<Price>) : RatesSnapshot {

    /**
     * If codes repeat, associateBy keeps the last price for that code.
     */
    private val index = prices.associateBy { it.code }

    /**
     * The window is half-open. With a 60 s duration, a now exactly 60 s after timestamp is already
     * outside.
     */
    override fun within(now: Instant, duration: Duration) =
            now.toEpochMilli() >= timestamp.toEpochMilli() && now.toEpochMilli() < (timestamp.toEpochMilli() + duration.toMillis())

    override fun priceFor(code: Code): BigDecimal? = index[code]?.value

    override fun rateFor(pair: CodePair): BigDecimal? {
        val quotePrice = priceFor(pair.quote)
        val basePrice = priceFor(pair.base)

        return when {
            // The rate is the quote price over the base price, at 16 decimal places with HALF_EVEN
            // rounding; quote 2 over base 4 gives 0.5000000000000000. A zero base price yields
            // MoreMath.zero instead of dividing.
            quotePrice != null && basePrice != null ->
                if (MoreMath.isZero(basePrice)) MoreMath.zero else quotePrice.divide(basePrice, 16, RoundingMode.HALF_EVEN)
            else -> null
        }
    }

    companion object {
        /**
         * Holds no prices, so every priceFor or rateFor lookup returns null.
         */
        fun empty(): RatesSnapshot = CurrentRatesSnapshot(Instant.ofEpochMilli(0), Code.USD, emptyList())
        fun fromPrices(snapshot: PricesSnapshot): RatesSnapshot = CurrentRatesSnapshot(snapshot.timestamp, snapshot.base, snapshot.prices)
    }
}
