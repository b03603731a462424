/*
 * Reads rate preferences per currency pair, singly or as a list, as Kotlin coroutine Flows and
 * stores them through suspending saves; each Continuation parameter and Object return is how a
 * Kotlin suspend function appears in Java.
 */
package net.torvitec.exchanger.infrastructure.system.database;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.domain.model.RatePreference;
import net.torvitec.exchanger.domain.model.code.CodePair;

public interface RatePreferenceRepository {

    public Flow<RatePreference> findRatePreference(CodePair codePair);

    public Flow<List<RatePreference>> findRatePreferences(List<CodePair> codePair);

    public Object savePreference(RatePreference ratePreference, Continuation<? super Unit> $completion);

    public Object savePreferences(List<RatePreference> ratePreference, Continuation<? super Unit> $completion);
}
