/*
 * Supplies the dark theme setting as a flow from the settings data store. The store's flow is
 * returned as is, with no mapping, filtering or default value applied here.
 */
package net.torvitec.exchanger.application.interactor.settings;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore;
import net.torvitec.exchanger.domain.model.settings.DarkTheme;

public final class GetDarkThemeInteractor {

    private final SettingsDataStore settingsDataStore;

    public GetDarkThemeInteractor(SettingsDataStore settingsDataStore) {
        this.settingsDataStore = settingsDataStore;
    }

    public final Flow<DarkTheme> invoke() {
        return settingsDataStore.getDarkTheme();
    }
}
