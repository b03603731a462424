/*
 * For each emitted pair, redraws the fragment's currency-pair header and then sets up the range
 * choices for that pair.
 */
package net.torvitec.exchanger.fragment.chart

import kotlinx.coroutines.flow.FlowCollector

import net.torvitec.exchanger.domain.entity.code.CodePair

class ChartPairHeaderCollector(
        private val fragment: ChartFragment
) : FlowCollector<CodePair> {

    override suspend fun emit(pair: CodePair) {
        fragment.setupCurrencyPairHeader(pair)
        fragment.setupRangesForPair(pair)
    }
}
