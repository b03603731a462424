/*
 * Resolves an ExpiryDialogDelegate from the Koin scope attached to the given component whenever
 * invoked; a null qualifier selects the unqualified definition, and null parameters pass none.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import net.torvitec.exchanger.activity.dialog.ExpiryDialogDelegate
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ExpiryDialogDelegateProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> ExpiryDialogDelegate {
    override fun invoke(): ExpiryDialogDelegate {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
