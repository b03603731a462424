/*
 * Fixes in code the currencies, directed pairs and chart ranges that the Coinbase source supports.
 * A pair counts as supported in either direction, but Coinbase is only queried with the listed
 * orientation. toAdjusted maps a request onto that orientation, and the cache layer inverts the
 * result when it flipped the pair.
 */
package net.torvitec.exchanger.infrastructure.charts.source.coinbase.availability

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.charts.ChartRange.OneDay
import net.torvitec.exchanger.domain.charts.ChartRange.OneMonth
import net.torvitec.exchanger.domain.charts.ChartRange.OneWeek
import net.torvitec.exchanger.domain.charts.ChartRange.OneYear
import net.torvitec.exchanger.domain.charts.ChartRange.SixMonth
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.model.code.Code.BCH
import net.torvitec.exchanger.domain.model.code.Code.BTC
import net.torvitec.exchanger.domain.model.code.Code.ETC
import net.torvitec.exchanger.domain.model.code.Code.ETH
import net.torvitec.exchanger.domain.model.code.Code.EUR
import net.torvitec.exchanger.domain.model.code.Code.GBP
import net.torvitec.exchanger.domain.model.code.Code.LTC
import net.torvitec.exchanger.domain.model.code.Code.USD
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.exception.IllegalPairException
import net.torvitec.exchanger.infrastructure.charts.source.ChartAvailability

class CoinbaseChartAvailability : ChartAvailability {

    /**
     * Used only by the single-code check; the pair checks go through pairs, not this set.
     */
    private val codes = setOf(USD, EUR, GBP, BCH, BTC, ETC, ETH, LTC)

    private val pairs = setOf(
            CodePair(BTC, USD), CodePair(BTC, EUR), CodePair(BTC, GBP),
            CodePair(BCH, USD), CodePair(BCH, BTC), CodePair(BCH, EUR), CodePair(BCH, GBP),
            CodePair(ETC, EUR), CodePair(ETC, USD), CodePair(ETC, GBP),
            CodePair(ETH, USD), CodePair(ETH, BTC), CodePair(ETH, EUR), CodePair(ETH, GBP),
            CodePair(LTC, USD), CodePair(LTC, BTC), CodePair(LTC, EUR), CodePair(LTC, GBP),
            CodePair(ETC, BTC))

    /**
     * Any range outside these five makes isAvailable(pair, range) false, even for a supported
     * pair.
     */
    private val ranges = listOf(OneDay, OneWeek, OneMonth, SixMonth, OneYear)

    override fun isAvailable(code: Code): Boolean = codes.contains(code)

    /**
     * Example: USD/BTC is not listed, but its inverse BTC/USD is, so this returns true.
     */
    override fun isAvailable(pair: CodePair): Boolean = pairs.contains(pair) || pairs.contains(pair.inverse())

    override fun isAvailable(pair: CodePair, range: ChartRange): Boolean = isAvailable(pair) && ranges.contains(range)

    /**
     * Returns the listed orientation of a pair: BTC/USD comes back unchanged, while USD/BTC
     * becomes BTC/USD.
     */
    fun toAdjusted(pair: CodePair): CodePair {
        if (pairs.contains(pair)) {
            return pair
        }

        val revertedPair = pair.inverse()
        if (pairs.contains(revertedPair)) {
            return revertedPair
        }

        // Neither direction is listed, so the pair cannot be served; a pair that passed
        // isAvailable(pair) never gets here.
        throw IllegalPairException()
    }
}
