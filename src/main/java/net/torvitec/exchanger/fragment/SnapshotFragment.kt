/*
 * Base fragment that keeps a shared rates snapshot fresh and shows when it was taken.
 * onViewCreated wires swipe-to-refresh and draws the timestamp. onStart updates on its own when
 * the snapshot is stale or lacks a required price, while swipe and menu refreshes go through
 * onRefreshRequest. executeUpdate fetches rates for requiredCodes on the UI coroutine, saves the
 * snapshot on a pool and passes it to onRefreshSuccess, which subclasses may extend. An
 * AtomicBoolean lets one update run at a time, and finishUpdateIndicator releases it and stops the
 * spinner on success and failure alike.
 */
package net.torvitec.exchanger.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.android.UI

import org.jetbrains.anko.coroutines.experimental.POOL

import net.torvitec.exchanger.R
import net.torvitec.exchanger.SnackbarManager
import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.snapshot.RatesSnapshot
import net.torvitec.exchanger.application.service.RatesServiceWarning
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.constant.TimeFormat
import net.torvitec.exchanger.infrastructure.CurrencyRegistry
import net.torvitec.exchanger.infrastructure.RatesServiceSingleton
import net.torvitec.exchanger.infrastructure.snapshot.SnapshotContainer
import net.torvitec.exchanger.infrastructure.snapshot.SnapshotStorage
import net.torvitec.exchanger.settings.ChartsSettings
import net.torvitec.exchanger.settings.CurrencySettings
import net.torvitec.exchanger.settings.GlobalSettings
import net.torvitec.exchanger.settings.UserSettings
import net.torvitec.exchanger.system.connectivity.InternetConnectivity
import net.torvitec.exchanger.system.telemetry.EventTelemetry
import net.torvitec.exchanger.telemetry.values.ActionButtonName
import net.torvitec.exchanger.telemetry.values.GestureName

import org.joda.time.Instant

abstract class SnapshotFragment : ExchangerFragment() {

    lateinit var eventTelemetry: EventTelemetry

    lateinit var internetConnectivity: InternetConnectivity

    lateinit var currencyRegistry: CurrencyRegistry

    lateinit var snapshotStorage: SnapshotStorage

    lateinit var snapshotContainer: SnapshotContainer

    lateinit var globalSettings: GlobalSettings

    lateinit var userSettings: UserSettings

    lateinit var currencySettings: CurrencySettings

    lateinit var chartsSettings: ChartsSettings

    /**
     * View id given to SnackbarManager for every snackbar here; it stays 0 unless a subclass
     * assigns it.
     */
    protected var coordinatorLayout: Int = 0

    private lateinit var swipeRefresh: SwipeRefreshLayout

    private lateinit var timestamp: TextView

    /**
     * Carries only the delayed spinner hide posted by onRefreshRequest; onPause drops its queued
     * messages with what 0.
     */
    private val swipeRefreshHandler = Handler()

    /**
     * True from the moment executeUpdate claims it until finishUpdateIndicator runs; any update
     * requested in between is ignored.
     */
    private val updateExecuting = AtomicBoolean(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.swipeRefresh = view.findViewById(R.id.swipe_refresh)
        this.timestamp = view.findViewById(R.id.snapshot_timestamp)

        this.swipeRefresh.setOnRefreshListener {
            telemetry.reportGesture(GestureName.SwipeRefresh)
            onRefreshRequest()
        }

        setupTimestamp()
    }

    override fun onStart() {
        super.onStart()

        val snapshot = snapshotContainer.snapshot
        val instant = Instant.now()

        // No automatic update when the snapshot is younger than refreshCurrent and holds every
        // required price; a fresh snapshot missing one price still triggers an update.
        if (snapshot.within(instant, AppConfig.refreshCurrent) && isMissingRequired().not()) {
            return
        }

        // Needs both connectivity and auto-sync; otherwise the older snapshot simply stays on
        // screen.
        if (internetConnectivity.isAvailable() && userSettings.isAutoSyncEnabled()) {
            executeUpdate()
        }
    }

    override fun onPause() {
        super.onPause()
        swipeRefresh.isRefreshing = false
        swipeRefreshHandler.removeMessages(0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The super result is ignored: only the refresh item is handled here, and every other item
        // reports false.
        super.onOptionsItemSelected(item)

        if (item.itemId == R.id.action_refresh_rates) {
            telemetry.reportActionButtonSelected(ActionButtonName.RefreshRates)
            onRefreshRequest()
            return true
        }

        return false
    }

    private fun onRefreshRequest() {

        // A swipe has already turned the spinner on, so it is switched off here along with the
        // offline snackbar.
        if (internetConnectivity.isAvailable().not()) {
            SnackbarManager.showShort(attachedActivity as Activity, coordinatorLayout, R.string.snackbar_connection_unavailable)
            swipeRefresh.isRefreshing = false
            return
        }

        swipeRefresh.isRefreshing = true

        val snapshot = snapshotContainer.snapshot
        val instant = Instant.now()

        // Within the cooldown only show the refresh indicator briefly instead of fetching again
        if (snapshot.within(instant, AppConfig.refreshCooldown) && isMissingRequired().not()) {
            // Gives visual feedback without a network call, e.g. a second swipe right after a
            // successful update.
            swipeRefreshHandler.postDelayed({ swipeRefresh.isRefreshing = false }, AppConfig.swipeRefreshPlaceholderDelay.millis)
        } else {
            executeUpdate()
        }
    }

    /**
     * Overrides should call super so the container and the timestamp label stay in step with the
     * new snapshot.
     */
    open fun onRefreshSuccess(snapshot: RatesSnapshot) {
        snapshotContainer.snapshot = snapshot
        setupTimestamp()
    }

    private fun executeUpdate() {

        // Only the caller that flips false to true proceeds; a concurrent swipe, menu tap or
        // onStart returns here.
        if (updateExecuting.compareAndSet(false, true).not()) {
            return
        }

        swipeRefresh.isRefreshing = true

        async(UI) {
            val required = requiredCodes()

            try {
                val ratesService = RatesServiceSingleton.getInstance(eventTelemetry)
                val result = ratesService.rates(required)

                // Saving finishes before the container changes, so if saving throws, the catch
                // shows the failure snackbar and the old snapshot is kept.
                async(POOL) { snapshotStorage.saveSnapshot(result.snapshot) }.await()
                onRefreshSuccess(result.snapshot)

                // Only the first matching warning is shown: with both Commodity and Cryptocurrency
                // warnings, the user sees just the commodity message.
                when {
                    RatesServiceWarning.Commodity in result.warnings ->
                        SnackbarManager.showShort(attachedActivity as Activity, coordinatorLayout, R.string.snackbar_rates_update_commodity_failure)

                    RatesServiceWarning.Cryptocurrency in result.warnings ->
                        SnackbarManager.showShort(attachedActivity as Activity, coordinatorLayout, R.string.snackbar_rates_update_cryptocurrency_failure)
                }

                finishUpdateIndicator()

            } catch (e: Exception) {

                // Any exception from fetching, saving or onRefreshSuccess ends here with the same
                // currency failure message.
                SnackbarManager.showShort(attachedActivity as Activity, coordinatorLayout, R.string.snackbar_rates_update_currency_failure)

                finishUpdateIndicator()
            }
        }
    }

    /**
     * Reached on both paths, so the flag is always released and later refreshes can run.
     */
    internal fun finishUpdateIndicator() {
        swipeRefresh.isRefreshing = false
        updateExecuting.compareAndSet(true, false)
    }

    private fun isMissingRequired(): Boolean {
        // Stops at the first code without a price, so only that one is logged.
        val missing = requiredCodes().firstOrNull { snapshotContainer.snapshot.priceFor(it) == null }
        missing?.let { Log.w("SnapshotFragment", "Snapshot does not contain price for $it") }
        return missing != null
    }

    internal fun requiredCodes(): Set<Code> {
        val favorites = currencySettings.loadFavorites()

        val converterPair = currencySettings.loadConverterPair()
        val chartsPair = currencySettings.loadChartsPair()
        // A missing banknotes choice falls back to USD so the set always has six basic entries
        // before deduplication.
        val banknotesCode = currencySettings.loadBanknotesCode() ?: Code.USD

        val amount = globalSettings.loadAmount()

        val basicSet = listOf(converterPair.base, converterPair.quote, chartsPair.base, chartsPair.quote, banknotesCode, amount.code)
            .toSet()

        // Union removes duplicates: converter EUR/USD, charts USD/GBP, banknotes USD and amount in
        // EUR give {EUR, USD, GBP} plus favorites.
        return favorites.plus(basicSet).toSet()
    }

    private fun setupTimestamp() {
        val timeFormat = userSettings.findTimeFormat() ?: AppConfig.defaultTimeFormat

        val timePattern = when (timeFormat) {
            TimeFormat.TwelveHour -> "EEEE, d MMMM yyyy h:mm a"
            TimeFormat.TwentyFourHour -> "EEEE, d MMMM yyyy HH:mm"
        }

        val date = snapshotContainer.snapshot.timestamp.toDate()
        // Day and month names follow the device locale, so the label is localized.
        val formatter = SimpleDateFormat(timePattern, Locale.getDefault())
        timestamp.text = formatter.format(date)
    }
}
