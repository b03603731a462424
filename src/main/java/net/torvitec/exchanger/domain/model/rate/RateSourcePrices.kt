/*
 * Timestamped prices under a base code, tagged with a rate source name.
 */
package net.torvitec.exchanger.domain.model.rate

import java.time.Instant

import net.torvitec.exchanger.domain.model.code.Code

data class RateSourcePrices(val sourceName: RateSourceName, val base: Code, val timestamp: Instant, val prices: List<Price>)
