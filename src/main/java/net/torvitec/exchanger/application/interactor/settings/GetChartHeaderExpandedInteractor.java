/*
 * Supplies the chart header expanded setting as a flow of booleans from the settings data store.
 * The flow is passed through unchanged, so all emissions originate in the store.
 */
package net.torvitec.exchanger.application.interactor.settings;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore;

public final class GetChartHeaderExpandedInteractor {

    private final SettingsDataStore settingsDataStore;

    public GetChartHeaderExpandedInteractor(SettingsDataStore settingsDataStore) {
        this.settingsDataStore = settingsDataStore;
    }

    public final Flow<Boolean> invoke() {
        return settingsDataStore.getChartHeaderExpanded();
    }
}
