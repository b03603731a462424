/*
 * Builds the install initializer from a system clock in the default zone and the preferences
 * repository resolved from the scope.
 */
package net.torvitec.exchanger.application

import java.time.Clock
import net.torvitec.exchanger.application.interactor.InitializeInstallInteractor
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializeInstallInteractorFactory : (Scope, ParametersHolder) -> InitializeInstallInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializeInstallInteractor {
        // A new clock is created on every invocation, and since parameters are ignored, callers
        // cannot pass a fixed clock through this factory.
        val clock = Clock.systemDefaultZone()
        val preferencesRepository = scope.get<PreferencesRepository>()

        return InitializeInstallInteractor(clock, preferencesRepository)
    }
}
