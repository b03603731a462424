/*
 * Returns IsGooglePlayRatedInteractor from the component's Koin scope each time it runs; nothing
 * is cached here, so whether calls share an instance depends on how the scope defines it.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import net.torvitec.exchanger.application.interactor.IsGooglePlayRatedInteractor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class IsGooglePlayRatedInteractorProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> IsGooglePlayRatedInteractor {
    override fun invoke(): IsGooglePlayRatedInteractor {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
