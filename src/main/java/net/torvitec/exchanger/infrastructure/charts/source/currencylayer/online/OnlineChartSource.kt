/*
 * Defines the lookup that returns dated values for one currency code pair.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online

import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue

interface OnlineChartSource {
    fun retrieve(pair: CodePair): List<DatestampValue>
}
