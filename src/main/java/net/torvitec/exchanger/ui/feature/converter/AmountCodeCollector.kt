/*
 * Adapts a collector of Code values so it can collect Amount values, forwarding only each amount's
 * code.
 */
package net.torvitec.exchanger.ui.feature.converter

import kotlinx.coroutines.flow.FlowCollector

import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.code.Code

class AmountCodeCollector(private val downstream: FlowCollector<Code>) : FlowCollector<Amount> {
    override suspend fun emit(value: Amount) {
        downstream.emit(value.code)
    }
}
