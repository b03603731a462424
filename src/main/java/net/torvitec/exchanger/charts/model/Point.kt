/*
 * Timestamped value; reciprocal keeps the timestamp and passes only the value through MoreMath.
 */
package net.torvitec.exchanger.charts.model

import net.torvitec.exchanger.application.math.MoreMath

data class Point(val timestamp: Long, val value: Double) {

    fun reciprocal(): Point {
        return copy(value = MoreMath.reciprocal(value))
    }
}
