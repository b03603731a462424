/*
 * Reduces each nullable RatesSnapshot to its timestamp.
 */
package net.torvitec.exchanger.ui.feature.converter

import java.time.Instant

import kotlinx.coroutines.flow.FlowCollector

import net.torvitec.exchanger.domain.model.rate.RatesSnapshot

class TimestampCollector(private val downstream: FlowCollector<Instant?>) : FlowCollector<RatesSnapshot?> {
    override suspend fun emit(value: RatesSnapshot?) {
        // A null snapshot yields a null instant, which is still emitted so the collector sees that
        // no snapshot is present.
        val instant = value?.let { it.timestamp }
        downstream.emit(instant)
    }
}
