/*
 * Holds one rate value for a base and quote code pair.
 */
package net.torvitec.exchanger.domain.rates

import java.math.BigDecimal

import net.torvitec.exchanger.domain.code.Code

data class Rate(val base: Code,
                val quote: Code,
                val value: BigDecimal)
