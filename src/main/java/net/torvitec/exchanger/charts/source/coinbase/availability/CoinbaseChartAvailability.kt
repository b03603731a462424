/*
 * Answers Coinbase availability from fixed sets of codes, pairs and ranges. A pair counts as
 * available in either direction. toAdjusted maps a request onto the direction that is actually
 * listed, so a caller can fetch that direction and invert the result.
 */
package net.torvitec.exchanger.charts.source.coinbase.availability

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.exception.IllegalPairException
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.source.ChartAvailability

class CoinbaseChartAvailability : ChartAvailability {

    /**
     * Codes are checked separately from pairs. For example, USD and EUR are both listed, but no
     * USD/EUR pair exists in either direction.
     */
    private val codes = setOf(
            Code.USD, Code.EUR, Code.GBP,
            Code.BCH, Code.BTC, Code.ETC, Code.ETH, Code.LTC)

    /**
     * For example, CodePair(USD, BTC) is not listed but its inverse is, so isAvailable returns
     * true and toAdjusted returns CodePair(BTC, USD).
     */
    private val pairs = setOf(
            CodePair(Code.BTC, Code.USD), CodePair(Code.BTC, Code.EUR), CodePair(Code.BTC, Code.GBP),
            CodePair(Code.BCH, Code.USD), CodePair(Code.BCH, Code.BTC), CodePair(Code.BCH, Code.EUR), CodePair(Code.BCH, Code.GBP),
            CodePair(Code.ETC, Code.EUR), CodePair(Code.ETC, Code.USD), CodePair(Code.ETC, Code.GBP),
            CodePair(Code.ETH, Code.USD), CodePair(Code.ETH, Code.BTC), CodePair(Code.ETH, Code.EUR), CodePair(Code.ETH, Code.GBP),
            CodePair(Code.LTC, Code.USD), CodePair(Code.LTC, Code.BTC), CodePair(Code.LTC, Code.EUR), CodePair(Code.LTC, Code.GBP),
            CodePair(Code.ETC, Code.BTC))

    /**
     * These ranges apply to every pair alike; any other ChartRange makes the range overload return
     * false.
     */
    private val ranges = listOf(ChartRange.OneDay, ChartRange.OneWeek, ChartRange.OneMonth, ChartRange.SixMonth,
            ChartRange.OneYear)

    override fun isAvailable(code: Code): Boolean =
            codes.contains(code)

    override fun isAvailable(pair: CodePair): Boolean =
            pairs.contains(pair) || pairs.contains(pair.inverse())

    override fun isAvailable(pair: CodePair, range: ChartRange): Boolean =
            isAvailable(pair) && ranges.contains(range)

    /**
     * Throws IllegalPairException when neither direction is listed, so callers should check
     * isAvailable(pair) first or expect the throw.
     */
    fun toAdjusted(pair: CodePair) : CodePair {
        if (pairs.contains(pair)) return pair

        val inverse = pair.inverse()
        if (!pairs.contains(inverse)) throw IllegalPairException()

        return inverse
    }
}
