/*
 * Points for a code pair; inverse flips the pair and takes each point's reciprocal, keeping point
 * order.
 */
package net.torvitec.exchanger.charts.model

import net.torvitec.exchanger.application.domain.CodePair

data class Series(val pair: CodePair, val points: List<Point>) {

    fun inverse(): Series {
        return Series(pair = pair.inverse(), points = points.map { it.reciprocal() })
    }
}
