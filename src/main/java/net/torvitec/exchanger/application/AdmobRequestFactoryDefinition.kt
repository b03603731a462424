/*
 * Builds a new AdmobRequestFactory for Koin with no dependencies, ignoring both the resolving
 * scope and any passed parameters.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.activity.ads.AdmobRequestFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdmobRequestFactoryDefinition : Function2<Scope, ParametersHolder, AdmobRequestFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AdmobRequestFactory {
        return AdmobRequestFactory()
    }
}
