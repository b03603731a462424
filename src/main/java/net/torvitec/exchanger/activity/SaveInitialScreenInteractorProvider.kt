/*
 * On each invocation, obtains SaveInitialScreenInteractor from the Koin scope attached to the
 * component, passing the qualifier and the parameters function as given; a missing definition
 * makes the lookup throw.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import net.torvitec.exchanger.application.interactor.SaveInitialScreenInteractor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SaveInitialScreenInteractorProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> SaveInitialScreenInteractor {
    override fun invoke(): SaveInitialScreenInteractor {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
