/*
 * The input for CurrentRatesSnapshot.fromPrices, which passes on its timestamp, base and prices
 * unchanged.
 */
package net.torvitec.exchanger.domain.entity.rate

import java.time.Instant

import net.torvitec.exchanger.domain.entity.code.Code

data class PricesSnapshot(val timestamp: Instant,
                          val base: Code,
                          val prices: List<Price>)
