/*
 * Declares checks for whether chart data exists for a single code, a code pair, or a pair over a
 * given range.
 */
package net.torvitec.exchanger.charts.source

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.model.ChartRange

interface ChartAvailability {

    fun isAvailable(code: Code): Boolean

    fun isAvailable(pair: CodePair): Boolean

    fun isAvailable(pair: CodePair, range: ChartRange): Boolean
}
