/*
 * Converts one entered amount into quantities for the base and quote codes of the view model's
 * pair. Fixed mode with a stored custom rate uses the view model's custom-rate lookup, oriented by
 * the saved direction. Any other case has the view model compute each side from the snapshot.
 */
package net.torvitec.exchanger.ui.feature.converter

import java.math.BigDecimal

import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.RateMode
import net.torvitec.exchanger.domain.model.RatePreference
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.rate.RatesSnapshot

internal class QuantityPairCalculator(private val model: ConverterViewModel) {

    suspend operator fun invoke(snapshot: RatesSnapshot?, preference: RatePreference, amount: Amount): Pair<BigDecimal?, BigDecimal?> {
        val customRate = preference.customRate
        val from: BigDecimal?
        val to: BigDecimal?

        // A fixed mode with a stored custom rate converts through that rate instead of the market snapshot
        if (preference.rateMode == RateMode.FIXED && customRate != null) {
            // The direction saved with the custom rate wins; the current preference direction
            // applies only when none was saved.
            val rateDirection = preference.customRateDirection ?: preference.rateDirection
            val oriented = preference.canonicalPair.asDirection(rateDirection)

            // A null result from the custom-rate lookup leaves that side null instead of falling
            // back to snapshot rates.
            from = model.customRateFor(amount.code, model.pair.base, oriented, customRate)?.let { amount.quantity.multiply(it) }
            to = model.customRateFor(amount.code, model.pair.quote, oriented, customRate)?.let { amount.quantity.multiply(it) }
        } else {
            val fromPair = CodePair(amount.code, model.pair.base)
            val toPair = CodePair(amount.code, model.pair.quote)

            from = model.calculateQuantity(amount, fromPair, snapshot)
            to = model.calculateQuantity(amount, toPair, snapshot)
        }

        return Pair(from, to)
    }
}
