/*
 * Wires the install initialization interactor with the system clock and the preferences repository
 * resolved from the scope.
 */
package net.torvitec.exchanger.modules

import java.time.Clock
import net.torvitec.exchanger.application.interactor.InitializeInstallInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializeInstallInteractorDefinition : Function2<Scope, ParametersHolder, InitializeInstallInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializeInstallInteractor {
        // Clock.systemDefaultZone() fixes the clock's zone to the device default at the moment
        // this single is first built.
        return InitializeInstallInteractor(
            clock = Clock.systemDefaultZone(),
            preferencesRepository = scope.get()
        )
    }
}
