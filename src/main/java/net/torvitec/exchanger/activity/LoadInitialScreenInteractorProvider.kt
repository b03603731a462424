/*
 * Produces LoadInitialScreenInteractor by resolving it from the component's Koin scope when
 * invoked; the scope is looked up on each call rather than captured at construction.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import net.torvitec.exchanger.application.interactor.LoadInitialScreenInteractor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoadInitialScreenInteractorProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> LoadInitialScreenInteractor {
    override fun invoke(): LoadInitialScreenInteractor {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
