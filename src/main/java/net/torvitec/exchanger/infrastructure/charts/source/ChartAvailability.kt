/*
 * Answers whether a chart provider supports a code, a code pair, or a pair together with a chart
 * range.
 */
package net.torvitec.exchanger.infrastructure.charts.source

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair

interface ChartAvailability {

    fun isAvailable(code: Code): Boolean

    fun isAvailable(pair: CodePair): Boolean

    fun isAvailable(pair: CodePair, range: ChartRange): Boolean
}
