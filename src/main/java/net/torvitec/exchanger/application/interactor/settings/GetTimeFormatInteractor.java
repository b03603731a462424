/*
 * Supplies the time format setting as a flow from the settings data store. The store's flow is
 * returned unchanged, without mapping, filtering or a default added here.
 */
package net.torvitec.exchanger.application.interactor.settings;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore;
import net.torvitec.exchanger.domain.model.settings.TimeFormat;

public final class GetTimeFormatInteractor {

    private final SettingsDataStore settingsDataStore;

    public GetTimeFormatInteractor(SettingsDataStore settingsDataStore) {
        this.settingsDataStore = settingsDataStore;
    }

    public final Flow<TimeFormat> invoke() {
        return settingsDataStore.getTimeFormat();
    }
}
