/*
 * A chart series for one code pair; inverse() swaps the pair and maps every point through
 * Point.reciprocal, keeping point order and timestamps.
 */
package net.torvitec.exchanger.domain.entity.chart

import net.torvitec.exchanger.domain.entity.code.CodePair

data class Series(val pair: CodePair, val points: List<Point>) {

    fun inverse() = Series(pair.inverse(), points.map { it.reciprocal() })
}
