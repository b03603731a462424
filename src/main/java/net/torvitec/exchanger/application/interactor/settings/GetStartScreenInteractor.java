/*
 * Supplies the start screen setting as a flow from the settings data store. The store's flow is
 * returned unchanged, so any default or missing value handling happens in the store, not here.
 */
package net.torvitec.exchanger.application.interactor.settings;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore;
import net.torvitec.exchanger.domain.model.settings.StartScreen;

public final class GetStartScreenInteractor {

    private final SettingsDataStore settingsDataStore;

    public GetStartScreenInteractor(SettingsDataStore settingsDataStore) {
        this.settingsDataStore = settingsDataStore;
    }

    public final Flow<StartScreen> invoke() {
        return settingsDataStore.getStartScreen();
    }
}
