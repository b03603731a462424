/*
 * Holds the regular market price that toPrices uses as each Price value.
 */
package net.torvitec.exchanger.infrastructure.rates.source.miscellaneous

import java.math.BigDecimal

data class Meta(val regularMarketPrice: BigDecimal)
