/*
 * Pairs a Code with a BigDecimal quantity, and is Serializable.
 */
package net.torvitec.exchanger.domain.model

import java.io.Serializable
import java.math.BigDecimal

import net.torvitec.exchanger.domain.model.code.Code

data class Amount(

    val code: Code,

    val quantity: BigDecimal

) : Serializable
