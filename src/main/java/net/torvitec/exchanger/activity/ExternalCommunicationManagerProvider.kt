/*
 * Supplies ExternalCommunicationManager on demand by asking the component's Koin scope on each
 * call; being a plain function, it can serve as a lazy initializer so the lookup waits until first
 * use.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ExternalCommunicationManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> ExternalCommunicationManager {
    override fun invoke(): ExternalCommunicationManager {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
