/*
 * Supplies the GDPR library's shared instance, initialised with the Android context taken from the
 * resolving Koin scope, so Koin must have been started with androidContext.
 */
package net.torvitec.exchanger.application

import com.michaelflisar.gdprdialog.GDPR

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GdprDefinition : Function2<Scope, ParametersHolder, GDPR> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GDPR {
        return GDPR.getInstance().init(scope.androidContext())
    }
}
