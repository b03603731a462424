/*
 * Supplies the digit grouping mode setting as a flow from the settings data store. The store's
 * flow is returned unchanged, so which modes are emitted, and when, is decided entirely by the
 * store.
 */
package net.torvitec.exchanger.application.interactor.settings;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore;
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode;

public final class GetDigitGroupingModeInteractor {

    private final SettingsDataStore settingsDataStore;

    public GetDigitGroupingModeInteractor(SettingsDataStore settingsDataStore) {
        this.settingsDataStore = settingsDataStore;
    }

    public final Flow<DigitGroupingMode> invoke() {
        return settingsDataStore.getDigitGroupingMode();
    }
}
