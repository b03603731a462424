/*
 * Supplies the language setting as a flow from the settings data store. The store's flow is
 * returned unchanged, with no fallback language or filtering added by this class.
 */
package net.torvitec.exchanger.application.interactor.settings;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore;
import net.torvitec.exchanger.domain.model.settings.Language;

public final class GetLanguageInteractor {

    private final SettingsDataStore settingsDataStore;

    public GetLanguageInteractor(SettingsDataStore settingsDataStore) {
        this.settingsDataStore = settingsDataStore;
    }

    public final Flow<Language> invoke() {
        return settingsDataStore.getLanguage();
    }
}
