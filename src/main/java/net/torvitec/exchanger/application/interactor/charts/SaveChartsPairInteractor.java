/*
 * Stores the charts code pair through the application data store, forwarding the caller's
 * Continuation into the store's suspend save. The outcome is normalised to the Unit-or-suspended
 * convention.
 */
package net.torvitec.exchanger.application.interactor.charts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore;

public final class SaveChartsPairInteractor {

    private final ApplicationDataStore applicationDataStore;

    public SaveChartsPairInteractor(ApplicationDataStore applicationDataStore) {
        this.applicationDataStore = applicationDataStore;
    }

    public final Object invoke(CodePair pair, Continuation<? super Unit> continuation) {
        Object result = applicationDataStore.saveChartsPair(pair, continuation);
        // The suspension marker must travel back unchanged, or the caller would treat the save as
        // finished and never be resumed. An immediate completion instead yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
