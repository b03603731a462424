/*
 * Persists whether the chart header is expanded by passing the flag, with the caller's
 * continuation, to the settings data store in a suspending call.
 */
package net.torvitec.exchanger.application.interactor.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore;

public final class SaveChartHeaderExpandedInteractor {

    private final SettingsDataStore settingsDataStore;

    public SaveChartHeaderExpandedInteractor(SettingsDataStore settingsDataStore) {
        this.settingsDataStore = settingsDataStore;
    }

    /**
     * Returns the COROUTINE_SUSPENDED marker unchanged when the store suspends, so the caller
     * waits for resumption through the continuation. Any immediate result becomes Unit, hiding the
     * store's return value from callers.
     */
    public final Object invoke(boolean expanded, Continuation<? super Unit> continuation) {
        Object saveChartHeaderExpanded = settingsDataStore.saveChartHeaderExpanded(expanded, continuation);
        return saveChartHeaderExpanded == CoroutineSingletons.COROUTINE_SUSPENDED
                ? saveChartHeaderExpanded
                : Unit.INSTANCE;
    }
}
