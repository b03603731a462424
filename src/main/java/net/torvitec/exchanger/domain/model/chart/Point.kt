package net.torvitec.exchanger.domain.model.chart

import net.torvitec.exchanger.util.math.MoreMath

/*
    A single chart data point: a timestamp paired with an exchange rate value.
 */
data class Point
(
    val timestamp: Long,
    val value: Double
)
{
    /*
        Returns a point with the same timestamp whose value is the reciprocal of this point's value,
        giving the price expressed in the opposite currency direction.
    */
    fun reciprocal(): Point =
        copy(value = MoreMath.reciprocal(value))
}
