/*
 * Binds the ExpiryDialogDelegate interface to ExpiryDialogDelegateImpl for Koin, creating a fresh
 * instance on each call and using neither the scope nor the parameters.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.activity.dialog.ExpiryDialogDelegate
import net.torvitec.exchanger.activity.dialog.ExpiryDialogDelegateImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExpiryDialogDelegateDefinition : Function2<Scope, ParametersHolder, ExpiryDialogDelegate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExpiryDialogDelegate {
        return ExpiryDialogDelegateImpl()
    }
}
