/*
 * Records the prices that one named rate source reported, along with their base code and
 * timestamp.
 */
package net.torvitec.exchanger.domain.rates

import java.time.Instant

import net.torvitec.exchanger.domain.code.Code

data class RateSourcePrices(val sourceName: RateSourceName,
                            val base: Code,
                            val timestamp: Instant,
                            val prices: List<Price>)
