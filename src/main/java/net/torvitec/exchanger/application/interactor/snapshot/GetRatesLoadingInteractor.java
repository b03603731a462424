/*
 * Exposes the update rates service's loading flag as a state flow. A state flow always holds a
 * current value, so callers can read it at once or observe changes.
 */
package net.torvitec.exchanger.application.interactor.snapshot;

import kotlinx.coroutines.flow.StateFlow;

import net.torvitec.exchanger.application.service.UpdateRatesService;

public final class GetRatesLoadingInteractor {

    private final UpdateRatesService updateRatesService;

    public GetRatesLoadingInteractor(UpdateRatesService updateRatesService) {
        this.updateRatesService = updateRatesService;
    }

    public final StateFlow<Boolean> invoke() {
        return updateRatesService.isLoading();
    }
}
