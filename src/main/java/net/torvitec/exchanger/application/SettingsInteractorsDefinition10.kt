/*
 * Registers a Koin module that supplies one shared ToggleChooserOrderInteractor built on the
 * chooser state flows.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.ToggleChooserOrderInteractor
import net.torvitec.exchange.application.state.chooser.ChooserStateFlows
import org.koin.dsl.module

internal val settingsInteractorsDefinition10 = module {
    // Koin creates this lazily on first request, then reuses the same instance.
    single<ToggleChooserOrderInteractor> {
        ToggleChooserOrderInteractor(
            stateFlows = get<ChooserStateFlows>()
        )
    }
}
