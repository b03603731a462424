/*
 * Contract for asking whether charts exist for a single code, a pair, or a pair over a range, and
 * for listing a pair's available ranges.
 */
package net.torvitec.exchanger.infrastructure.charts.repository

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair

interface ChartAvailabilityRepository {
    fun isAvailable(code: Code): Boolean
    fun isAvailable(pair: CodePair): Boolean
    fun isAvailable(pair: CodePair, range: ChartRange): Boolean
    fun findRanges(pair: CodePair): List<ChartRange>
}
