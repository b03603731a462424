/*
 * Pairs a code with a decimal value, which DefaultRatesSnapshot indexes by code.
 */
package net.torvitec.exchanger.domain.model.rate

import java.math.BigDecimal

import net.torvitec.exchanger.domain.model.code.Code

data class Price(val code: Code, val value: BigDecimal)
