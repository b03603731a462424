/*
 * Holds the rates snapshot and a loading flag that the UI observes. Construction seeds the
 * snapshot from stored prices. isUpdateRequired decides whether an automatic refresh should run.
 * update either fetches rates for every required code on a background context, saves them,
 * publishes the result and reports warnings or errors, or, when the snapshot is still fresh and
 * complete, only shows the loading flag for a short delay. Both paths share the snapshot and
 * loading fields.
 */
package net.torvitec.exchanger.activity.viewmodel

import android.os.Handler
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.time.Instant
import java.util.concurrent.CancellationException

import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.application.interactor.FetchRatesInteractor
import net.torvitec.exchanger.application.interactor.banknotes.LoadBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.favorites.LoadFavoritesInteractor
import net.torvitec.exchanger.application.interactor.settings.IsAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.application.interactor.snapshot.LoadStoredSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.SaveStoredSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.toEntity
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.application.service.UserNotificationService
import net.torvitec.exchanger.application.service.system.InternetConnectionService
import net.torvitec.exchanger.application.util.CoroutinesSugar
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.domain.ConnectionUnavailable
import net.torvitec.exchanger.domain.RateUpdateError
import net.torvitec.exchanger.domain.RateUpdateWarning
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.entity.rate.CurrentRatesSnapshot
import net.torvitec.exchanger.domain.entity.rate.RatesSnapshot
import net.torvitec.exchanger.infrastructure.HandlerFactory
import net.torvitec.exchanger.livedata.NonNullMutableLiveData

class SnapshotViewModel(private val preferencesRepository: PreferencesRepository,
                        private val internetConnectionService: InternetConnectionService,
                        private val loadFavoritesInteractor: LoadFavoritesInteractor,
                        private val loadBanknotesCodeInteractor: LoadBanknotesCodeInteractor,
                        private val isAutomaticSyncEnabledInteractor: IsAutomaticSyncEnabledInteractor,
                        private val fetchRatesInteractor: FetchRatesInteractor,
                        private val saveStoredSnapshotInteractor: SaveStoredSnapshotInteractor,
                        private val userNotificationService: UserNotificationService,
                        loadStoredSnapshotInteractor: LoadStoredSnapshotInteractor) : ViewModel() {

    /**
     * Clears the loading flag after a delay when update skips a real fetch.
     */
    private val handler = HandlerFactory.create()
    /**
     * True while a fetch runs or a placeholder delay is pending; update checks it so a second
     * fetch is not started on top of a running one.
     */
    val loading = NonNullMutableLiveData(false)

    /**
     * Starts empty and is replaced at once in init with the stored prices.
     */
    val snapshot = NonNullMutableLiveData<RatesSnapshot>(CurrentRatesSnapshot.empty())

    init {
        // Runs synchronously during construction, so a stored snapshot is visible before any
        // refresh.
        val lastStored = loadStoredSnapshotInteractor()
        snapshot.value = CurrentRatesSnapshot.fromPrices(lastStored)
    }

    override fun onCleared() {
        super.onCleared()
        handler.removeMessages(0)
    }

    /**
     * True only when the snapshot is not within AppConfig.refreshCurrent of now or lacks a price
     * for a required code, and also the internet is available and automatic sync is on. For
     * example, a fresh snapshot missing one favorite gives true when online with sync enabled, but
     * false when offline.
     */
    fun isUpdateRequired(): Boolean {
        val requiredCodes = findRequiredCodes()

        val updateRequired =
                (!snapshot.value.within(Instant.now(), AppConfig.refreshCurrent) || isMissingRequired(requiredCodes)) &&
                        internetConnectionService.isAvailable() && isAutomaticSyncEnabledInteractor()

        return updateRequired
    }

    fun update() {
        // Clears loading as well, so a spinner already shown by the caller stops.
        if (!internetConnectionService.isAvailable()) {
            userNotificationService.notifyUser(ConnectionUnavailable)
            loading.value = false
            return
        }

        val requiredCodes = findRequiredCodes()

        // A recent, complete snapshot makes no network call; the spinner shows for
        // swipeRefreshPlaceholderDelay and is then hidden.
        if (snapshot.value.within(Instant.now(), AppConfig.refreshCooldown)
            && !isMissingRequired(requiredCodes)) {

            loading.value = true

            val delayMillis = AppConfig.swipeRefreshPlaceholderDelay.toMillis()

            handler.postDelayed({ loading.value = false }, delayMillis)

        } else if (!loading.value) {
            // This branch is reached only when loading is false, so calls made during a fetch or a
            // placeholder delay do nothing.
            handler.removeMessages(0)

            loading.value = true

            CoroutinesSugar.uiLaunch(viewModelScope) {
                try {
                    // Fetch and save run together off the UI thread, and the save finishes before
                    // the new snapshot is published.
                    val result = CoroutinesSugar.bgWithContext {
                        val result = fetchRatesInteractor(requiredCodes)
                        saveStoredSnapshotInteractor(result.snapshot.toEntity())
                        result
                    }

                    // Goes through the same entity-to-snapshot path that init uses for stored
                    // prices.
                    snapshot.value = CurrentRatesSnapshot.fromPrices(result.snapshot.toEntity())

                    if (result.warnings.isNotEmpty()) {
                        userNotificationService.notifyUser(RateUpdateWarning(result.warnings))
                    }
                } catch (ignore: CancellationException) {
                    // cancelled updates are not reported to the user
                } catch (ex: Exception) {
                    // Any other failure keeps the previous snapshot and only notifies the user.
                    userNotificationService.notifyUser(RateUpdateError)
                }

                // Reached after success and after either catch, so the flag clears when a fetch
                // ends.
                loading.value = false
            }
        }
    }

    /**
     * Collects every code that needs a price: the favorites, both codes of the converter pair, the
     * banknotes code and the two sticky codes. Each preference falls back to its StorageQuery
     * default. toSet drops duplicates; for example, favorites USD and EUR with the pair EUR/GBP
     * and banknotes USD give USD, EUR and GBP plus the sticky codes.
     */
    private fun findRequiredCodes(): Set<Code> {
        val favorites = loadFavoritesInteractor()
        val converterCodePair = preferencesRepository.findCodePair(StorageQuery.converterPair) ?: StorageQuery.converterPair.default
        val banknotesCode = loadBanknotesCodeInteractor()
        val favoritesStickyCode = preferencesRepository.findCode(StorageQuery.favoritesStickyCode) ?: StorageQuery.favoritesStickyCode.default
        val converterStickyCode = preferencesRepository.findCode(StorageQuery.converterStickyCode) ?: StorageQuery.converterStickyCode.default

        return (favorites + converterCodePair.codes + banknotesCode + favoritesStickyCode + converterStickyCode).toSet()
    }

    /**
     * Stops at the first code without a price, logs it and returns true; an empty set returns
     * false.
     */
    private fun isMissingRequired(requiredCodes: Set<Code>): Boolean {
        val snapshot = snapshot.value

        val code = requiredCodes.firstOrNull { snapshot.priceFor(it) == null }
        if (code != null) {
            Log.w("SnapshotFragment", "Snapshot does not contain price for $code")
        }
        return code != null
    }
}
