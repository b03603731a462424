/*
 * Reads the chart range from the settings data store once, as a single value rather than a stream.
 */
package net.torvitec.exchanger.application.interactor.settings;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowKt;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore;

public final class GetChartRangeInteractor {

    private final SettingsDataStore settingsDataStore;

    public GetChartRangeInteractor(SettingsDataStore settingsDataStore) {
        this.settingsDataStore = settingsDataStore;
    }

    /**
     * Suspends until the store's chart range flow emits, then returns that first value and stops
     * collecting. If the flow completed without emitting, first would throw
     * NoSuchElementException.
     */
    public final Object invoke(Continuation<? super ChartRange> continuation) {
        return FlowKt.first(settingsDataStore.getChartRange(), continuation);
    }
}
