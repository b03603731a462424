/*
 * Provides a Koin definition lambda that builds the fallback snapshot service.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService
import net.torvitec.exchanger.infrastructure.rates.service.DefaultFallbackSnapshotService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Scope and parameters are ignored, so each call returns a new default instance.
 */
internal val FallbackSnapshotServiceDefinition: (Scope, ParametersHolder) -> FallbackSnapshotService = {
    _, _ -> DefaultFallbackSnapshotService()
}
