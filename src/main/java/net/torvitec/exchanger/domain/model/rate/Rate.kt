/*
 * Value holder for a rate between a base code and a quote code.
 */
package net.torvitec.exchanger.domain.model.rate

import java.math.BigDecimal

import net.torvitec.exchanger.domain.model.code.Code

data class Rate(val base: Code, val quote: Code, val value: BigDecimal)
