/*
 * Resolves GetNotificationEventInteractor from the Koin scope of the given component on every
 * invocation, forwarding the optional qualifier and the parameters function unchanged so that Koin
 * builds parameters only when needed.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import net.torvitec.exchanger.application.interactor.notification.GetNotificationEventInteractor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GetNotificationEventInteractorProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> GetNotificationEventInteractor {
    override fun invoke(): GetNotificationEventInteractor {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
