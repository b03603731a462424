/*
 * Supplies the country code service as its Android implementation, built on the Koin application
 * context; parameters are unused.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.infrastructure.system.service.CountryCodeService
import net.torvitec.exchanger.infrastructure.android.service.AndroidCountryCodeService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CountryCodeServiceFactory : (Scope, ParametersHolder) -> CountryCodeService {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CountryCodeService {
        // androidContext() fails unless Koin was started with an Android context.
        return AndroidCountryCodeService(scope.androidContext())
    }
}
