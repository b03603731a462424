/*
 * Supplies the country code service as an AndroidCountryCodeService that wraps the Android context
 * Koin was started with.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.infrastructure.android.service.AndroidCountryCodeService
import net.torvitec.exchanger.infrastructure.system.service.CountryCodeService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CountryCodeServiceDefinition : Function2<Scope, ParametersHolder, CountryCodeService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountryCodeService {
        // androidContext() throws if Koin was started without an Android context.
        return AndroidCountryCodeService(scope.androidContext())
    }
}
