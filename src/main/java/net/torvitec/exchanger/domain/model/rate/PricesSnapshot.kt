/*
 * Timestamped list of prices under a base code, which DefaultRatesSnapshot.fromPrices copies field
 * by field.
 */
package net.torvitec.exchanger.domain.model.rate

import java.time.Instant

import net.torvitec.exchanger.domain.model.code.Code

data class PricesSnapshot(val timestamp: Instant, val base: Code, val prices: List<Price>)
