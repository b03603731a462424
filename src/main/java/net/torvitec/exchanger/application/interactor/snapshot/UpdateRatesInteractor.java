/*
 * Triggers a rate update by calling the update rates service's suspending update method with the
 * caller's continuation.
 */
package net.torvitec.exchanger.application.interactor.snapshot;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.torvitec.exchanger.application.service.UpdateRatesService;

public final class UpdateRatesInteractor {

    private final UpdateRatesService updateRatesService;

    public UpdateRatesInteractor(UpdateRatesService updateRatesService) {
        this.updateRatesService = updateRatesService;
    }

    /**
     * Passes the COROUTINE_SUSPENDED marker back unchanged when the service suspends, letting the
     * caller resume later through the continuation. An immediate completion is reported as Unit,
     * whatever the service returned.
     */
    public final Object invoke(Continuation<? super Unit> continuation) {
        Object update = updateRatesService.update(continuation);
        return update == CoroutineSingletons.COROUTINE_SUSPENDED
                ? update
                : Unit.INSTANCE;
    }
}
