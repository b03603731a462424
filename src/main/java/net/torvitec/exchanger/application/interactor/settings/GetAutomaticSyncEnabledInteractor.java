/*
 * Supplies the automatic sync setting as a flow of booleans from the settings data store. The flow
 * is returned unchanged, so its emissions and their timing come from the store.
 */
package net.torvitec.exchanger.application.interactor.settings;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore;

public final class GetAutomaticSyncEnabledInteractor {

    private final SettingsDataStore settingsDataStore;

    public GetAutomaticSyncEnabledInteractor(SettingsDataStore settingsDataStore) {
        this.settingsDataStore = settingsDataStore;
    }

    public final Flow<Boolean> invoke() {
        return settingsDataStore.getAutomaticSyncEnabled();
    }
}
