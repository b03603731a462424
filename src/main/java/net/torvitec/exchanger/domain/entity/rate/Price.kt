/*
 * A Code with a BigDecimal value; BigDecimal equality counts scale, so 1.0 and 1.00 differ.
 */
package net.torvitec.exchanger.domain.entity.rate

import java.math.BigDecimal

import net.torvitec.exchanger.domain.entity.code.Code

data class Price(val code: Code, val value: BigDecimal)
