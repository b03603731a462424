package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.GetChooserViewModeInteractor
import net.torvitec.exchanger.application.state.ApplicationStateFlows
import org.koin.dsl.module

/**
 * Resolution fails on first request if no ApplicationStateFlows definition is loaded with this
 * module.
 */
internal val settingsInteractorsDefinition11 = module {
    single<GetChooserViewModeInteractor> {
        GetChooserViewModeInteractor(
            applicationStateFlows = get<ApplicationStateFlows>()
        )
    }
}
