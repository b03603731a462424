/*
 * A named rate provider with a base code, its supported codes, and a fetch of RateSourcePrices.
 */
package net.torvitec.exchanger.application.service

import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.rates.RateSourceName
import net.torvitec.exchanger.domain.rates.RateSourcePrices

interface RateSource {
    val name: RateSourceName
    val base: Code
    fun supported(): Set<Code>
    fun fetchPrices(): RateSourcePrices
}
