/*
 * Resolves UpdateDialogDelegate from the given component's Koin scope whenever invoked; because it
 * holds only the component reference, the lookup waits until the delegate is actually needed.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import net.torvitec.exchanger.activity.dialog.UpdateDialogDelegate
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UpdateDialogDelegateProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> UpdateDialogDelegate {
    override fun invoke(): UpdateDialogDelegate {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
