/*
 * Converts the DAO's stored entities into domain RatePreference objects and back, exposing reads
 * as Flows and writes as suspend upserts. Reads map each emission from the DAO into preferences,
 * and writes stamp each entity with the current instant from the injected clock before upserting
 * it.
 */
package net.torvitec.exchanger.infrastructure.android.database

import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import net.torvitec.exchanger.domain.model.RatePreference
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.android.database.entity.RatePreferenceEntity
import net.torvitec.exchanger.infrastructure.system.database.RatePreferenceRepository

class AndroidRatePreferenceRepository(private val dao: RatePreferenceDao, private val clock: Clock = Clock.systemDefaultZone()) : RatePreferenceRepository {
    /**
     * A null emission, meaning no stored row for the pair, passes through as null rather than
     * failing.
     */
    override fun findRatePreference(pair: CodePair): Flow<RatePreference?> =
        dao.getByPair(pair)
            .map { entity ->
                entity?.let { toPreference(it) }
            }

    override fun findRatePreferences(pairs: List<CodePair>): Flow<List<RatePreference>> {
        // An empty list of pairs skips the DAO and yields a flow that emits one empty list and
        // then completes.
        if (pairs.isEmpty())
            return flow { emit(emptyList<RatePreference>()) }

        return dao.getByPairs(pairs)
            .map { entities ->
                entities.map { toPreference(it) }
            }
    }

    override suspend fun savePreference(preference: RatePreference) {
        val entity = toEntity(preference, Instant.now(clock))
        dao.upsertSingle(entity)
    }

    override suspend fun savePreferences(preferences: List<RatePreference>) {
        // Instant.now is read once per element, so stamps within one batch can differ; a fixed
        // Clock makes them all equal.
        val entities = preferences.map { toEntity(it, Instant.now(clock)) }
        dao.upsertMultiple(entities)
    }

    /**
     * The entity's updatedAt is dropped, since RatePreference carries no timestamp.
     */
    internal fun toPreference(entity: RatePreferenceEntity): RatePreference =
        RatePreference(
            canonicalPair = entity.canonicalPair,
            rateDirection = entity.rateDirection,
            rateMode = entity.rateMode,
            customRate = entity.customRate,
            customRateDirection = entity.customRateDirection
        )

    private fun toEntity(preference: RatePreference, updatedAt: Instant): RatePreferenceEntity =
        RatePreferenceEntity(
            canonicalPair = preference.canonicalPair,
            rateDirection = preference.rateDirection,
            rateMode = preference.rateMode,
            customRate = preference.customRate,
            customRateDirection = preference.customRateDirection,
            updatedAt = updatedAt
        )
}
