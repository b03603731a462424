/*
 * Holds a single regular market price, deserialized as a BigDecimal.
 */
package net.torvitec.exchanger.infrastructure.rates.source.yahoo

import java.math.BigDecimal

data class Meta(
    val regularMarketPrice: BigDecimal
)
