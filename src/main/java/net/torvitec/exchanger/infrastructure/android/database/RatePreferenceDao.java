/*
 * Data access for rate preference entities. The two write methods take a Continuation and return
 * Object, so Kotlin callers use them as suspend functions. The two reads return Flows that emit
 * entities for one pair or a list of pairs.
 */
package net.torvitec.exchanger.infrastructure.android.database;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.infrastructure.android.database.entity.RatePreferenceEntity;

public interface RatePreferenceDao {

    Object upsertSingle(RatePreferenceEntity value, Continuation<? super Unit> continuation);

    Object upsertMultiple(List<RatePreferenceEntity> value, Continuation<? super Unit> continuation);

    Flow<RatePreferenceEntity> getByPair(CodePair value);

    Flow<List<RatePreferenceEntity>> getByPairs(List<CodePair> values);
}
