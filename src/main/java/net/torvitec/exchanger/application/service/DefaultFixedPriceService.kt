/*
 * Maps between fixed-rate codes and the codes their rates are quoted in, using the rates held by
 * FixedRateRepository.
 */
package net.torvitec.exchanger.application.service

import net.torvitec.exchanger.application.repository.FixedRateRepository
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.rates.Price
import net.torvitec.exchanger.domain.rates.Rate
import net.torvitec.exchanger.util.MoreMath

class DefaultFixedPriceService(private val fixedRateRepository: FixedRateRepository) : FixedPriceService {

    /**
     * A code that has a fixed rate becomes that rate's quote code, and any other code passes
     * through unchanged; duplicates collapse in the resulting set.
     */
    override fun toFloatingCodes(codes: Set<Code>): Set<Code> =
            codes.map { source ->
                fixedRateRepository.findRate(source)?.quote ?: source
            }.toSet()

    override fun toFixedPrices(prices: List<Price>): List<Price> {
        // Indexes the prices by code and shadows the parameter; if two prices share a code, the
        // last one wins.
        val prices = prices.associateBy { it.code }

        // Rates whose quote code has no price are dropped. For example, a rate of value 2 on a
        // quote priced 1.5 yields a price for the base code of scale(3.0).
        return fixedRateRepository.rates.mapNotNull { rate ->
            prices[rate.quote]?.calculate(rate)
        }
    }

    private fun Price.calculate(rate: Rate): Price {
        val value = MoreMath.scale(this.value * rate.value)
        return Price(rate.base, value)
    }
}
