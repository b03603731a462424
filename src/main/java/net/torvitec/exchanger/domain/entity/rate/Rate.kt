/*
 * Holds base and quote Codes with a value; the data class gives field-wise equality.
 */
package net.torvitec.exchanger.domain.entity.rate

import java.math.BigDecimal

import net.torvitec.exchanger.domain.entity.code.Code

data class Rate(val base: Code, val quote: Code, val value: BigDecimal)
