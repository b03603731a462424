/*
 * Holds a chart series for a code pair; inverse() swaps the pair and maps each point to its
 * reciprocal.
 */
package net.torvitec.exchanger.domain.charts

import net.torvitec.exchanger.domain.code.CodePair

data class Series(val pair: CodePair, val points: List<Point>) {

    fun inverse() = Series(pair.inverse(), points.map { it.reciprocal() })
}
