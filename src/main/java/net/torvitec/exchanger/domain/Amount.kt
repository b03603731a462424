/*
 * Value type pairing a currency code with an arbitrary-precision BigDecimal quantity.
 */
package net.torvitec.exchanger.domain

import java.math.BigDecimal

import net.torvitec.exchanger.domain.code.Code

data class Amount(val code: Code,
                  val quantity: BigDecimal)
