/*
 * Holds one timestamped chart value; reciprocal() returns a copy with the value passed through
 * MoreMath.reciprocal.
 */
package net.torvitec.exchanger.domain.charts

import net.torvitec.exchanger.util.MoreMath

data class Point(val timestamp: Long, val value: Double) {

    fun reciprocal() = copy(value = MoreMath.reciprocal(value))
}
