package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.converter.GetConverterPairInteractor
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import org.koin.dsl.module

internal val settingsInteractorsDefinition19 = module {
    // Depends on ApplicationDataStore, not PreferencesRepository, unlike the load and save
    // interactors here.
    single<GetConverterPairInteractor> {
        GetConverterPairInteractor(
            get<ApplicationDataStore>()
        )
    }
}
