/*
 * Turns a flow of Amount into a flow of Code. Each collect call collects the upstream through a
 * new AmountCodeCollector wrapped around the given collector.
 */
package net.torvitec.exchanger.ui.feature.converter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.code.Code

class AmountCodeFlow(private val upstream: Flow<Amount>) : Flow<Code> {
    override suspend fun collect(collector: FlowCollector<Code>) {
        upstream.collect(AmountCodeCollector(collector))
    }
}
