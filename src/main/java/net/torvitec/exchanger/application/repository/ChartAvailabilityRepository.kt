/*
 * Declares chart availability checks for a single code, for a code pair, and for a pair within one
 * range, plus a lookup of the ranges a pair offers.
 */
package net.torvitec.exchanger.application.repository

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair

interface ChartAvailabilityRepository {
    fun isAvailable(code: Code): Boolean
    fun isAvailable(pair: CodePair): Boolean
    fun isAvailable(pair: CodePair, range: ChartRange): Boolean
    fun findRanges(pair: CodePair): List<ChartRange>
}
