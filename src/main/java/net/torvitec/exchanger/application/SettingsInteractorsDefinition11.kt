package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.GetChooserViewModeInteractor
import net.torvitec.exchange.application.state.chooser.ChooserStateFlows
import org.koin.dsl.module

/**
 * Resolution fails on first request if no ChooserStateFlows definition is loaded with this
 * module.
 */
internal val settingsInteractorsDefinition11 = module {
    single<GetChooserViewModeInteractor> {
        GetChooserViewModeInteractor(
            stateFlows = get<ChooserStateFlows>()
        )
    }
}
