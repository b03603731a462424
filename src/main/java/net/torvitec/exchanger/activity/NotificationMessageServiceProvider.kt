/*
 * Resolves NotificationMessageService from the Koin scope of the given component whenever invoked,
 * handing Koin the optional qualifier and the parameters function so that parameters are built
 * only if Koin needs them.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import net.torvitec.exchanger.resources.NotificationMessageService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NotificationMessageServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> NotificationMessageService {
    override fun invoke(): NotificationMessageService {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
