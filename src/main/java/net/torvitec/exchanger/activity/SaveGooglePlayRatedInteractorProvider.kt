/*
 * Resolves SaveGooglePlayRatedInteractor through the Koin scope of the given component when
 * called, so a property delegating to it obtains the interactor from dependency injection instead
 * of constructing it.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import net.torvitec.exchanger.application.interactor.SaveGooglePlayRatedInteractor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SaveGooglePlayRatedInteractorProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> SaveGooglePlayRatedInteractor {
    override fun invoke(): SaveGooglePlayRatedInteractor {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
