/*
 * A chart sample pairing a timestamp with a value; reciprocal() keeps the timestamp and replaces
 * the value with MoreMath.reciprocal of it.
 */
package net.torvitec.exchanger.domain.entity.chart

import net.torvitec.exchanger.util.math.MoreMath

data class Point(val timestamp: Long, val value: Double) {

    fun reciprocal() = copy(value = MoreMath.reciprocal(value))
}
