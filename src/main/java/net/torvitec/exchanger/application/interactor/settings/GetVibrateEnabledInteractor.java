/*
 * Supplies the vibrate setting as a flow of booleans from the settings data store. The store's
 * flow is passed straight through, so its emissions come from the store.
 */
package net.torvitec.exchanger.application.interactor.settings;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore;

public final class GetVibrateEnabledInteractor {

    private final SettingsDataStore settingsDataStore;

    public GetVibrateEnabledInteractor(SettingsDataStore settingsDataStore) {
        this.settingsDataStore = settingsDataStore;
    }

    public final Flow<Boolean> invoke() {
        return settingsDataStore.getVibrateEnabled();
    }
}
