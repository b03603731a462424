/*
 * Creates the expiry dialog delegate as an ExpiryDialogDelegateImpl with no constructor arguments,
 * so it needs nothing from the scope and ignores the request parameters.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.activity.dialog.ExpiryDialogDelegate
import net.torvitec.exchanger.activity.dialog.ExpiryDialogDelegateImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExpiryDialogDelegateDefinition : Function2<Scope, ParametersHolder, ExpiryDialogDelegate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExpiryDialogDelegate {
        return ExpiryDialogDelegateImpl()
    }
}
