/*
 * Exposes a nullable RatesSnapshot flow as a nullable Instant flow. Each collect call builds one
 * TimestampCollector around the given collector.
 */
package net.torvitec.exchanger.ui.feature.converter

import java.time.Instant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import net.torvitec.exchanger.domain.model.rate.RatesSnapshot

class TimestampFlow(private val upstream: Flow<RatesSnapshot?>) : Flow<Instant?> {
    override suspend fun collect(collector: FlowCollector<Instant?>) {
        upstream.collect(TimestampCollector(collector))
    }
}
