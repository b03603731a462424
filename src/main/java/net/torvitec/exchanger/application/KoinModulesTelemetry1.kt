/*
 * Registers the Firebase Analytics instance, the custom event telemetry service and the general
 * TelemetryService in the root scope, each built by a named definition object and shared as one
 * instance per Koin container.
 */
package net.torvitec.exchanger.application

import com.google.firebase.analytics.FirebaseAnalytics

import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import net.torvitec.exchanger.modules.CustomEventTelemetryServiceDefinition
import net.torvitec.exchanger.modules.FirebaseAnalyticsDefinition
import net.torvitec.exchanger.modules.TelemetryServiceDefinition
import net.torvitec.exchanger.telemetry.TelemetryService

import org.koin.core.module.Module

/**
 * Registers analytics and telemetry services as root-scope singletons, as the state module does.
 */
internal object KoinModulesTelemetry1 : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<FirebaseAnalytics>(definition = FirebaseAnalyticsDefinition)
        module.single<CustomEventTelemetryService>(definition = CustomEventTelemetryServiceDefinition)

        // Koin builds these singletons lazily on first request, so the order of these lines does
        // not fix the order of creation.
        module.single<TelemetryService>(definition = TelemetryServiceDefinition)
    }
}
