/*
 * Supplies the colour palette setting as a flow from the settings data store. The store's flow is
 * returned without mapping or defaults, so every emitted palette value, and its timing, comes from
 * the store.
 */
package net.torvitec.exchanger.application.interactor.settings;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore;
import net.torvitec.exchanger.domain.model.settings.ColourPalette;

public final class GetColourPaletteInteractor {

    private final SettingsDataStore settingsDataStore;

    public GetColourPaletteInteractor(SettingsDataStore settingsDataStore) {
        this.settingsDataStore = settingsDataStore;
    }

    public final Flow<ColourPalette> invoke() {
        return settingsDataStore.getColourPalette();
    }
}
