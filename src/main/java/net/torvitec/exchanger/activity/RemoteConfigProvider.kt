/*
 * Gives back RemoteConfig from the component's Koin scope each time it is invoked; when the
 * qualifier is not null, it picks a named definition among several RemoteConfig bindings.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import net.torvitec.exchanger.config.RemoteConfig
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RemoteConfigProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> RemoteConfig {
    override fun invoke(): RemoteConfig {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
