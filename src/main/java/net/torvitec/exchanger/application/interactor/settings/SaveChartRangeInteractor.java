/*
 * Persists the chosen chart range by passing it, with the caller's continuation, to the settings
 * data store in a suspending call.
 */
package net.torvitec.exchanger.application.interactor.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore;

public final class SaveChartRangeInteractor {

    private final SettingsDataStore settingsDataStore;

    public SaveChartRangeInteractor(SettingsDataStore settingsDataStore) {
        this.settingsDataStore = settingsDataStore;
    }

    /**
     * Returns the COROUTINE_SUSPENDED marker unchanged when the store suspends, so the caller
     * resumes later via the continuation. Any immediate result is replaced by Unit, so nothing the
     * store returns reaches callers.
     */
    public final Object invoke(ChartRange chartRange, Continuation<? super Unit> continuation) {
        Object saveChartRange = settingsDataStore.saveChartRange(chartRange, continuation);
        return saveChartRange == CoroutineSingletons.COROUTINE_SUSPENDED
                ? saveChartRange
                : Unit.INSTANCE;
    }
}
