/*
 * Wraps the Firebase Remote Config singleton, seeded with in-app XML defaults, in the app's
 * RemoteConfig together with the custom event telemetry service.
 */
package net.torvitec.exchanger.application

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import net.torvitec.exchanger.R
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import net.torvitec.exchanger.config.RemoteConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteConfigDefinition : Function2<Scope, ParametersHolder, RemoteConfig> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfig {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The returned Task is not awaited, so the defaults may still be loading when the
        // RemoteConfig below is built.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        return RemoteConfig(firebaseRemoteConfig, eventTelemetryService = scope.get<CustomEventTelemetryService>())
    }
}
