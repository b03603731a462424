/*
 * Holds timestamped prices against a base code; CurrentRatesSnapshot.fromPrices builds a snapshot
 * from these three fields.
 */
package net.torvitec.exchanger.domain.rates

import java.time.Instant

import net.torvitec.exchanger.domain.code.Code

data class PricesSnapshot(val timestamp: Instant,
                          val base: Code,
                          val prices: List<Price>)
