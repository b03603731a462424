/*
 * Pairs a currency code with its price, the key CurrentRatesSnapshot indexes by.
 */
package net.torvitec.exchanger.domain.rates

import java.math.BigDecimal

import net.torvitec.exchanger.domain.code.Code

data class Price(val code: Code,
                 val value: BigDecimal)
