/*
 * Saves a rate preference by passing it, with the caller's continuation, to the rate preference
 * repository in a suspending call.
 */
package net.torvitec.exchanger.application.interactor.rate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.torvitec.exchanger.domain.model.RatePreference;
import net.torvitec.exchanger.infrastructure.system.database.RatePreferenceRepository;

public final class SaveRatePreferenceInteractor {

    private final RatePreferenceRepository ratePreferenceRepository;

    public SaveRatePreferenceInteractor(RatePreferenceRepository ratePreferenceRepository) {
        this.ratePreferenceRepository = ratePreferenceRepository;
    }

    /**
     * Follows the suspend calling convention. If the repository suspends, the COROUTINE_SUSPENDED
     * marker is passed back and the caller resumes later through the continuation. Any other
     * immediate result is replaced by Unit, so callers never see the repository's own return
     * value.
     */
    public final Object invoke(RatePreference preference, Continuation<? super Unit> continuation) {
        Object savePreference = ratePreferenceRepository.savePreference(preference, continuation);
        return savePreference == CoroutineSingletons.COROUTINE_SUSPENDED
                ? savePreference
                : Unit.INSTANCE;
    }
}
