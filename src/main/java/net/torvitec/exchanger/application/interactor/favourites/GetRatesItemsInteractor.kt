/*
 * Builds a live list of rate items for the user's favourite currencies, with the first favourite
 * as the root. Every other favourite is paired with the root in canonical order, and the stored
 * rate preferences for those pairs are loaded; any pair without one gets a default preference
 * saved. The invoke flow combines favourites, amount, rates snapshot and preferences, so a change
 * in any of them produces a fresh RatesItems. Each item carries its pair, rate, converted
 * quantities and the chart, banknote and Bloomberg availability flags.
 */
package net.torvitec.exchanger.application.interactor.favourites

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

import net.torvitec.exchanger.application.interactor.BloombergAvailabilityRepository
import net.torvitec.exchanger.application.repository.DecimalPlacesRepository
import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.RatePreference
import net.torvitec.exchanger.domain.model.RatesItem
import net.torvitec.exchanger.domain.model.RatesItems
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.code.PairDirection
import net.torvitec.exchanger.domain.model.rate.DefaultRatesSnapshot
import net.torvitec.exchanger.domain.model.rate.RatesSnapshot
import net.torvitec.exchanger.domain.service.rate.LocalPairDirectionService
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository
import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService
import net.torvitec.exchanger.infrastructure.system.database.RatePreferenceRepository
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.RatesDataStore
import net.torvitec.exchanger.infrastructure.telemetry.CrashReportService

class GetRatesItemsInteractor(
    private val applicationDataStore: ApplicationDataStore,
    private val ratePreferenceRepository: RatePreferenceRepository,
    private val ratesDataStore: RatesDataStore,
    private val fallbackSnapshotService: FallbackSnapshotService,
    private val chartAvailabilityRepository: ChartAvailabilityRepository,
    private val banknoteAvailabilityRepository: BanknoteAvailabilityRepository,
    private val bloombergAvailabilityRepository: BloombergAvailabilityRepository,
    private val crashReportService: CrashReportService
) {

    /**
     * The IO context applies only while the cold flow is assembled; collection runs in whatever
     * context the caller collects it in.
     */
    suspend operator fun invoke(): Flow<RatesItems> = withContext(Dispatchers.IO) {
        val favouritesCodes = applicationDataStore.favouritesCodes
        val ratesAmount = applicationDataStore.ratesAmount
        // Treated as nullable so that a missing snapshot still yields items, with null rates and a
        // null timestamp.
        val ratesSnapshot = ratesDataStore.ratesSnapshot as Flow<RatesSnapshot?>
        // transformLatest cancels the previous preference subscription whenever favourites change,
        // so only pairs of the current list are watched. Null or empty favourites fall back to USD
        // as the root.
        val ratePreferences = favouritesCodes.transformLatest { favourites ->
            val root = favourites?.firstOrNull() ?: DEFAULT_HOME_CODE
            val pairs = favourites.toCanonicalPairs()
            val preferences = ratePreferenceRepository.findRatePreferences(pairs).onEach { ensurePreferencesExist(pairs, it, root) }
            emitAll(preferences)
        }
        // combine emits only after all four flows have produced a value, then again on every
        // change to any of them.
        combine(favouritesCodes, ratesAmount, ratesSnapshot, ratePreferences) { codesOrNull, amountOrNull, snapshot, preferences ->
            // Duplicates are dropped and the cleaned list is written back
            val favourites = (codesOrNull ?: DEFAULT_FAVOURITE_CODES)
                .let { codes ->
                    val deduplicated = codes.distinct()
                    // Example: [EUR, USD, EUR] becomes [EUR, USD]; the exception is recorded and
                    // the shorter list is saved.
                    if (deduplicated.size != codes.size) {
                        crashReportService.recordException(
                            IllegalStateException("Duplicate favourite codes detected: $codes")
                        )
                        applicationDataStore.saveFavouritesCodes(deduplicated)
                    }
                    deduplicated
                }
            // With no stored amount, quantities are computed from 100 USD.
            val amount = amountOrNull ?: DEFAULT_AMOUNT

            val items = makeFavouriteItems(favourites, amount, snapshot, preferences)
            RatesItems(timestamp = snapshot?.timestamp, items = items)
        }
    }

    // Saves a default preference for every pair that has none yet
    private suspend fun ensurePreferencesExist(
        pairs: List<CodePair>,
        preferences: List<RatePreference>,
        root: Code
    ) {
        // Preferences are matched by canonical pair, the same form toCanonicalPairs produces.
        val exist = preferences.map { it.canonicalPair }.toSet()
        val absent = pairs.filterNot { it in exist }
        if (absent.isNotEmpty()) {
            // The fallback snapshot is loaded only when at least one pair lacks a preference.
            val snapshot = fallbackSnapshotService.load().let { DefaultRatesSnapshot.fromPrices(it) }
            // Each missing pair starts from its default preference, with the direction chosen from
            // the pair, the root and the fallback prices.
            absent.map { codePair -> RatePreference.default(codePair).copy(rateDirection = LocalPairDirectionService.INSTANCE.directionFor(codePair, root, snapshot)) }
                .let { ratePreferenceRepository.savePreferences(it) }
        }
    }

    /**
     * Null or single-code lists give no pairs; [USD, EUR, GBP] gives the canonical forms of
     * USD/EUR and USD/GBP, and the root is never paired with itself.
     */
    private fun List<Code>?.toCanonicalPairs(): List<CodePair> {
        return when {
            this == null -> emptyList()
            size < 2 -> emptyList()
            else -> {
                val root = this.first()
                this.drop(1).map { CodePair(root, it).canonical() }
            }
        }
    }

    private fun RatesSnapshot.findRate(pair: CodePair): BigDecimal? = rateFor(pair)

    private fun makeFavouriteItems(
        favourites: List<Code>,
        amount: Amount,
        snapshot: RatesSnapshot?,
        preferences: List<RatePreference>
    ): List<RatesItem> {
        return when {
            favourites.isEmpty() -> emptyList()
            else -> {
                // Lookups use the canonical pair, while each item keeps the uncanonicalised
                // root-to-code pair.
                val mapping = preferences.associateBy { it.canonicalPair }
                val root = favourites[0]
                val codes = favourites
                // Price of the entered amount's currency, passed to quantityFor as the divisor for
                // every other code.
                val prices = snapshot?.priceFor(amount.code)

                fun toFavoriteItem(code: Code): RatesItem {
                    // Marks the currency whose quantity the user entered, which need not be the
                    // root.
                    val isRoot = code == amount.code
                    val pair = CodePair(root, code).canonical()
                    val rate = snapshot?.findRate(pair)
                    return RatesItem(
                        pair = CodePair(root, code),
                        ratePreference = mapping[pair],
                        canonicalRate = rate,
                        rateDirection = mapping[pair]?.rateDirection ?: PairDirection.CANONICAL,
                        baseQuantity = quantityFor(amount, snapshot, prices, root) ?: BigDecimal.ZERO,
                        quoteQuantity = quantityFor(amount, snapshot, prices, code),
                        decimalPlaces = DecimalPlacesRepository.findDecimalPlacesOrFallback(code),
                        isFixedAmount = isRoot,
                        hasCharts = chartAvailabilityRepository.isAvailable(CodePair(root, code)),
                        hasBanknotes = banknoteAvailabilityRepository.contains(code),
                        hasBloomberg = bloombergAvailabilityRepository.contains(CodePair(root, code))
                    )
                }

                // Items follow favourites order, so the root itself comes first, paired with
                // itself.
                codes.map { toFavoriteItem(it) }
            }
        }
    }

    companion object {
        private val DEFAULT_HOME_CODE = Code.USD
        private val DEFAULT_AMOUNT = Amount(DEFAULT_HOME_CODE, 100.toBigDecimal())
        private val DEFAULT_FAVOURITE_CODES = emptyList<Code>()

        /**
         * The amount's own currency returns the entered quantity unchanged. Otherwise the quantity
         * is scaled by the ratio of prices: quantity 100, root price 2, requested price 3 gives
         * 100 × (3 / 2) = 150. The ratio is rounded half-even to 16 places, and a missing price on
         * either side gives null.
         */
        private fun quantityFor(amount: Amount, snapshot: RatesSnapshot?, rootPrice: BigDecimal?, requestCode: Code): BigDecimal? {
            return when(requestCode) {
                amount.code -> amount.quantity
                else -> {
                    val responseValue = snapshot?.priceFor(requestCode)
                    when {
                        rootPrice != null && responseValue != null -> amount.quantity * responseValue.divide(rootPrice, 16, RoundingMode.HALF_EVEN)
                        else -> null
                    }
                }
            }
        }
    }
}
