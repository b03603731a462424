/*
 * Prices tagged with their RateSourceName; unlike PricesSnapshot, the constructor takes timestamp
 * after base.
 */
package net.torvitec.exchanger.domain.entity.rate

import java.time.Instant

import net.torvitec.exchanger.domain.entity.code.Code

data class RateSourcePrices(val sourceName: RateSourceName,
                            val base: Code,
                            val timestamp: Instant,
                            val prices: List<Price>)
