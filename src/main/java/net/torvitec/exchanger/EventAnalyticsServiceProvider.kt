/*
 * Fetches an EventAnalyticsService from the scope that getKoinScope returns for the given
 * ComponentCallbacks, applying the optional qualifier and parameters.
 */
package net.torvitec.exchanger

import android.content.ComponentCallbacks

import coil3.size.getKoinScope

import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class EventAnalyticsServiceProvider(private val callbacks: ComponentCallbacks,
                                             private val qualifier: Qualifier?,
                                             private val parameters: (() -> ParametersHolder)?): () -> EventAnalyticsService {
    /**
     * The scope is obtained again on every call, so this class holds nothing between lookups.
     */
    override fun invoke() = getKoinScope(callbacks).get<EventAnalyticsService>(qualifier, parameters)
}
