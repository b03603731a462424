package net.torvitec.exchanger.domain.model.chart

import net.torvitec.exchanger.domain.model.code.CodePair

/*
    A currency pair together with a list of [Point]s.
 */
data class Series
(
    val pair: CodePair,
    val points: List<Point>
)
{
    /*
        Returns a new series for the swapped currency pair with
        every point's value inverted via [Point.reciprocal].
    */
    fun inverse(): Series =
        copy(pair = pair.swap(), points = points.map { it.reciprocal() })
}
