/*
 * Wraps the default FirebaseRemoteConfig instance, seeded with the XML defaults resource, together
 * with the event telemetry service.
 */
package net.torvitec.exchanger.modules

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.torvitec.exchanger.R
import net.torvitec.exchanger.config.RemoteConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteConfigDefinition : Function2<Scope, ParametersHolder, RemoteConfig> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfig {
        val instance = FirebaseRemoteConfig.getInstance()
        // The Task from setDefaultsAsync is not awaited, so RemoteConfig may be returned before
        // the defaults are applied.
        instance.setDefaultsAsync(R.xml.remote_config_defaults)

        return RemoteConfig(
            firebase = instance,
            eventTelemetryService = scope.get()
        )
    }
}
