/*
 * Declares the contract for fetching a currency pair's dated chart values from an online source.
 */
package net.torvitec.exchanger.charts.source.currencylayer.online

import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.domain.DatestampValue

interface OnlineChartSource {
    fun retrieve(pair: CodePair): List<DatestampValue>
}
