/*
 * Looks up LoadFirstUsedTimestampInteractor in the given component's Koin scope on each
 * invocation. If no definition matches the qualifier, the scope's get call throws rather than
 * returning null.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import net.torvitec.exchanger.application.interactor.LoadFirstUsedTimestampInteractor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoadFirstUsedTimestampInteractorProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> LoadFirstUsedTimestampInteractor {
    override fun invoke(): LoadFirstUsedTimestampInteractor {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
