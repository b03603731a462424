/*
 * Conversion value from base to quote; toReciprocal swaps the codes and applies
 * MoreMath.reciprocal.
 */
package net.torvitec.exchanger.application.domain

import java.math.BigDecimal

import net.torvitec.exchanger.application.math.MoreMath

data class Rate(val base: Code, val quote: Code, val value: BigDecimal) {
    fun toReciprocal(): Rate = Rate(quote, base, MoreMath.reciprocal(value))
}
