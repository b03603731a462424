/*
 * Registers a Koin module that supplies one shared ToggleChooserViewModeInteractor wired to
 * ChooserStateFlows.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.ToggleChooserViewModeInteractor
import net.torvitec.exchange.application.state.chooser.ChooserStateFlows
import org.koin.dsl.module

internal val settingsInteractorsDefinition12 = module {
    // Koin builds this once, on first lookup, and that lookup throws if no ChooserStateFlows
    // definition is loaded.
    single<ToggleChooserViewModeInteractor> {
        ToggleChooserViewModeInteractor(
            stateFlows = get<ChooserStateFlows>()
        )
    }
}
