/*
 * Sets up the app process at startup: it starts the ad SDK, builds the Koin dependency graph from
 * the feature modules, then runs background IO work that prepares the data stores, sets analytics
 * user properties and registers launcher shortcuts. Koin has to start before that work runs,
 * because the interactor fields resolve through Koin when first read inside the coroutines. Each
 * background step catches its own failure and reports it to Crashlytics, so startup goes on. Data
 * stores are prepared before user properties are set, while shortcuts are registered alongside
 * both.
 */
package net.torvitec.exchanger

import android.app.Application
import android.content.pm.ShortcutManager
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import net.torvitec.exchanger.application.interactor.SetupAnalyticsUserPropertiesInteractor
import net.torvitec.exchanger.application.interactor.SetupApplicationDataStoreInteractor
import net.torvitec.exchanger.application.interactor.SetupUserDataStoreInteractor
import net.torvitec.exchanger.koin.Banknote
import net.torvitec.exchanger.koin.Billing
import net.torvitec.exchanger.koin.Chart
import net.torvitec.exchanger.koin.DataStore
import net.torvitec.exchanger.koin.Interactors
import net.torvitec.exchanger.koin.Koin.Modules
import net.torvitec.exchanger.koin.Notification
import net.torvitec.exchanger.koin.Rate
import net.torvitec.exchanger.koin.ViewModel
import net.torvitec.exchanger.shortcut.AppShortcuts
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class ExchangerApplication : Application() {

    /**
     * These lazy delegates resolve on first access, which happens only inside the coroutines
     * launched after setupKoin.
     */
    private val setupAnalyticsUserPropertiesInteractor by inject<SetupAnalyticsUserPropertiesInteractor>()
    private val setupUserDataStoreInteractor by inject<SetupUserDataStoreInteractor>()
    private val setupApplicationDataStoreInteractor by inject<SetupApplicationDataStoreInteractor>()

    override fun onCreate() {
        super.onCreate()

        MobileAds.initialize(this)

        // Must run before the launches below, or the first read of an injected field would find no
        // Koin context.
        setupKoin()
        val crashlytics = FirebaseCrashlytics.getInstance()
        // With a SupervisorJob, one failing child does not cancel the other. The scope is not
        // stored, so nothing here cancels it.
        val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // The two calls run in sequence, so user properties are set only after both data stores
        // have been set up.
        coroutineScope.launch {
            setupDataStores(crashlytics)
            setupUserProperties(crashlytics)
        }
        coroutineScope.launch { setupShortcuts(crashlytics) }
    }

    private fun setupKoin() = startKoin {
        androidLogger(Level.ERROR)
        androidContext(this@ExchangerApplication)
        modules(
            Modules.core,
            DataStore.dataStores,
            Interactors.applicationInteractors,
            Interactors.favouritesInteractors,
            Interactors.converterInteractors,
            Interactors.rateInteractors,
            Interactors.chartsInteractors,
            Interactors.banknotesInteractors,
            Interactors.calculatorInteractors,
            Interactors.searchInteractors,
            Interactors.ratesInteractors,
            Interactors.settingsInteractors,
            Interactors.disorganizedInteractors,
            Modules.consent,
            Billing.billing,
            Modules.settings,
            Notification.notification,
            Modules.telemetry,
            ViewModel.models,
            Rate.rates,
            Chart.chart,
            Banknote.banknotes,
            Modules.miscellaneous,
            Modules.database,
        )
    }

    /**
     * Sets up both stores at once and returns only after both finish. Each failure is recorded
     * rather than rethrown, so one store's error does not cancel the other.
     */
    private suspend fun setupDataStores(crashlytics: FirebaseCrashlytics) = coroutineScope {
        val userDataStoreJob = async {
            runCatching { setupUserDataStoreInteractor() }
                .onFailure { throwable -> crashlytics.recordException(throwable) }
        }

        val applicationDataStoreJob = async {
            runCatching { setupApplicationDataStoreInteractor() }
                .onFailure { throwable -> crashlytics.recordException(throwable) }
        }

        userDataStoreJob.await()
        applicationDataStoreJob.await()
    }

    /**
     * Returns the Result, and any failure is also sent to Crashlytics.
     */
    private suspend fun setupUserProperties(crashlytics: FirebaseCrashlytics) =
        runCatching { setupAnalyticsUserPropertiesInteractor() }
            .onFailure { throwable -> crashlytics.recordException(throwable) }

    private fun setupShortcuts(crashlytics: FirebaseCrashlytics) =
        runCatching {
            // An exception from either the lookup or the registration is caught by the enclosing
            // runCatching and recorded.
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            AppShortcuts.register(manager = shortcutManager, context = this)
        }.onFailure { throwable -> crashlytics.recordException(throwable) }
}
