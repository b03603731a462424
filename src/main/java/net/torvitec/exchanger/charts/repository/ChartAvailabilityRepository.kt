/*
 * Answers whether charts exist for a single code, a pair, or a pair over one range, and lists the
 * ranges a pair supports.
 */
package net.torvitec.exchanger.charts.repository

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.model.ChartRange

interface ChartAvailabilityRepository {

    fun isAvailable(code: Code): Boolean
    fun isAvailable(pair: CodePair): Boolean
    fun isAvailable(pair: CodePair, range: ChartRange): Boolean
    fun findRanges(pair: CodePair): List<ChartRange>
}
