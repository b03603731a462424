package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.converter.GetConverterPairInteractor
import net.torvitec.exchanger.application.state.ApplicationStateFlows
import org.koin.dsl.module

internal val settingsInteractorsDefinition19 = module {
    // Depends on ApplicationStateFlows, not PreferencesRepository, unlike the load and save
    // interactors here.
    single<GetConverterPairInteractor> {
        GetConverterPairInteractor(
            applicationStateFlows = get<ApplicationStateFlows>()
        )
    }
}
