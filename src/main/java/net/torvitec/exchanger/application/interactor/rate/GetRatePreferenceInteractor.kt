/*
 * Streams the stored rate preference for a currency pair and writes a default preference when none
 * is stored yet. The pair is canonicalised first, so the lookup and the save use the same key. The
 * default's direction comes from the first favourite code, or USD, and a fallback price snapshot.
 */
package net.torvitec.exchanger.application.interactor.rate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

import net.torvitec.exchanger.domain.model.RatePreference
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.rate.DefaultRatesSnapshot
import net.torvitec.exchanger.domain.service.rate.LocalPairDirectionService
import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService
import net.torvitec.exchanger.infrastructure.system.database.RatePreferenceRepository
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

class GetRatePreferenceInteractor(
    private val ratePreferencesRepository: RatePreferenceRepository,
    private val applicationDataStore: ApplicationDataStore,
    private val fallbackSnapshotService: FallbackSnapshotService
) {

    /**
     * onEach passes each value through unchanged, so a null is still emitted to the collector.
     * Through flowOn, the repository query and the default save both run on Dispatchers.IO.
     */
    operator fun invoke(pair: CodePair): Flow<RatePreference?> {
        val canonicalPair = pair.canonical()
        return ratePreferencesRepository.findRatePreference(canonicalPair)
            .onEach { preference ->
                // No stored preference yet: save a default one, directed from the first favourite code
                if (preference != null) return@onEach
                val fallback = DefaultRatesSnapshot.fromPrices(fallbackSnapshotService.load())
                val favourites = applicationDataStore.favouritesCodes.first()
                // A null favourites value and an empty list both fall back to DEFAULT_HOME_CODE.
                // For example, favourites [EUR, GBP] gives EUR.
                val homeCode = favourites?.firstOrNull() ?: DEFAULT_HOME_CODE
                ratePreferencesRepository.savePreference(
                    RatePreference.default(canonicalPair).copy(
                        rateDirection = LocalPairDirectionService.INSTANCE.directionFor(
                            canonicalPair,
                            homeCode,
                            fallback
                        )
                    )
                )
            }
            .flowOn(Dispatchers.IO)
    }

    companion object {
        private val DEFAULT_HOME_CODE = Code.USD
    }
}
