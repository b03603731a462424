/*
 * Holds a BigDecimal quantity of a Code; data-class equality is scale-sensitive.
 */
package net.torvitec.exchanger.application.domain

import java.math.BigDecimal

data class Amount(val code: Code, val quantity: BigDecimal)
