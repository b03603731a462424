/*
 * Holds rate settings for a pair stored in canonical order, and derives the directed pair from
 * rateDirection. A custom rate keeps the direction it was entered in, so flipping the direction
 * later turns it into its reciprocal instead of dropping it. Every change returns a copy.
 */
package net.torvitec.exchanger.domain.model

import java.math.BigDecimal

import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.code.PairDirection
import net.torvitec.exchanger.util.math.MoreMath

data class RatePreference(
    val canonicalPair: CodePair,
    val rateDirection: PairDirection,
    val rateMode: RateMode,
    val customRate: BigDecimal?,
    val customRateDirection: PairDirection?
) {
    fun invertDirection(): RatePreference {
        return copy(rateDirection = rateDirection.swap())
    }

    fun ratePair(): CodePair = canonicalPair.asDirection(rateDirection)

    // Custom rate expressed in the current rate direction, or null if unset or zero.
    fun ratePairCustomRate(): BigDecimal? {
        val customRate = customRate ?: return null
        if (MoreMath.isZero(customRate)) return null
        // With no recorded custom direction, the rate is taken to match rateDirection and is
        // returned as is; e.g. 4 entered and then inverted comes back as 0.25.
        val direction = customRateDirection ?: rateDirection
        return if (rateDirection == direction) {
            customRate
        } else {
            MoreMath.reciprocal(customRate)
        }
    }

    /**
     * Records the current direction alongside the rate so that later invertDirection calls convert
     * it.
     */
    fun withCustomRate(decimal: BigDecimal): RatePreference {
        return copy(
            customRate = decimal,
            customRateDirection = rateDirection
        )
    }

    fun withMode(mode: RateMode): RatePreference {
        return copy(rateMode = mode)
    }

    companion object {
        fun default(pair: CodePair) =
            RatePreference(
                canonicalPair = pair.canonical(),
                rateDirection = PairDirection.CANONICAL,
                rateMode = RateMode.MARKET,
                customRate = null,
                customRateDirection = null
            )
    }
}
