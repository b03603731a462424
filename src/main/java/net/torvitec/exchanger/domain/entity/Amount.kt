/*
 * Ties a BigDecimal quantity to a Code; data-class equality compares both fields.
 */
package net.torvitec.exchanger.domain.entity

import java.math.BigDecimal
import net.torvitec.exchanger.domain.entity.code.Code

data class Amount(val code: Code,
                  val quantity: BigDecimal)
