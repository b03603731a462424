/*
 * Supplies the internet connection service as its Android implementation, built around the Koin
 * application context and ignoring any parameters.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.android.service.AndroidInternetConnectionService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InternetConnectionServiceFactory : (Scope, ParametersHolder) -> InternetConnectionService {

    override fun invoke(scope: Scope, parameters: ParametersHolder): InternetConnectionService {
        // Depends on Koin having been started with an Android context; otherwise androidContext()
        // fails.
        return AndroidInternetConnectionService(scope.androidContext())
    }
}
