/*
 * Koin definition that creates the initial screen loader from the preferences repository and the
 * configured default initial screen, so the interactor receives the default together with its
 * stored preferences source.
 */
package net.torvitec.exchanger.modules

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.LoadInitialScreenInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadInitialScreenDefinition : Function2<Scope, ParametersHolder, LoadInitialScreenInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadInitialScreenInteractor {
        // Only the repository comes from the container; the default is read from static
        // configuration each time this runs.
        return LoadInitialScreenInteractor(
            scope.get<PreferencesRepository>(),
            AppConfig.defaultInitialScreen
        )
    }
}
