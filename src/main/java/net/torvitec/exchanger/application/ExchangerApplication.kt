/*
 * Starts the app process by setting up Koin dependency injection and then running startup
 * interactors in a fixed order: install and preset initialization, theme selection, loading of
 * each screen's saved state, restoring a stored rate snapshot, and currency code migrations. The
 * interactors are injected as lazy fields, so they resolve only when first invoked in onCreate,
 * after startKoin has registered the modules they come from. Each interactor is called once and
 * synchronously on the main thread.
 */
package net.torvitec.exchanger.application

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex

import com.mikepenz.iconics.Iconics

import net.torvitec.exchanger.application.interactor.InitializeInstallInteractor
import net.torvitec.exchanger.application.interactor.InitializePresetsInteractor
import net.torvitec.exchanger.application.interactor.migration.MigrateComplementationInteractor
import net.torvitec.exchanger.application.interactor.migration.MigrateRedenominationInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadThemeTypeInteractor
import net.torvitec.exchanger.application.interactor.snapshot.LoadStoredSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.SetSnapshotInteractor
import net.torvitec.exchanger.application.interactor.state.LoadApplicationStateInteractor
import net.torvitec.exchanger.application.interactor.state.LoadBanknoteStateInteractor
import net.torvitec.exchanger.application.interactor.state.LoadChartStateInteractor
import net.torvitec.exchanger.application.interactor.state.LoadChooserStateInteractor
import net.torvitec.exchanger.application.interactor.state.LoadConverterStateInteractor
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.rate.CurrentRatesSnapshot
import net.torvitec.exchanger.infrastructure.ThemeMapping
import net.torvitec.exchanger.modules.Banknote
import net.torvitec.exchanger.koin.Billing
import net.torvitec.exchanger.koin.Chart
import net.torvitec.exchanger.modules.Interactors
import net.torvitec.exchanger.modules.Koin
import net.torvitec.exchanger.koin.Rate
import net.torvitec.exchanger.modules.State
import net.torvitec.exchanger.koin.ViewModel
import net.torvitec.exchanger.application.util.Stopwatch

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class ExchangerApplication : Application() {

    /**
     * Each field is a lazy Koin delegate, so nothing is resolved at construction; touching any of
     * them before startKoin runs in onCreate would fail because no Koin context exists yet.
     */
    private val initializeInstallInteractor by inject<InitializeInstallInteractor>()
    private val initializePresetsInteractor by inject<InitializePresetsInteractor>()
    private val loadThemeTypeInteractor by inject<LoadThemeTypeInteractor>()
    private val loadApplicationStateInteractor by inject<LoadApplicationStateInteractor>()
    private val loadConverterStateInteractor by inject<LoadConverterStateInteractor>()
    private val loadChartStateInteractor by inject<LoadChartStateInteractor>()
    private val loadBanknoteStateInteractor by inject<LoadBanknoteStateInteractor>()
    private val loadChooserStateInteractor by inject<LoadChooserStateInteractor>()
    private val loadStoredSnapshotInteractor by inject<LoadStoredSnapshotInteractor>()
    private val setSnapshotInteractor by inject<SetSnapshotInteractor>()
    private val migrateRedenominationInteractor by inject<MigrateRedenominationInteractor>()
    private val migrateComplementationInteractor by inject<MigrateComplementationInteractor>()

    /**
     * MultiDex is installed here, right after the base context is attached, so secondary dex files
     * are loaded before onCreate or any other code runs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Modules must be registered before any interactor below is invoked, since every injected
        // field resolves against this module list on first access.
        startKoin {
            printLogger(Level.DEBUG)
            androidLogger(Level.NONE)
            androidContext(this@ExchangerApplication)
            modules(
                listOf(
                    Koin.Modules.core,
                    State.state,
                    Interactors.settingsInteractors,
                    Billing.billing,
                    Koin.Modules.settings,
                    Koin.Modules.telemetry,
                    ViewModel.models,
                    Rate.rates,
                    Chart.chart,
                    Banknote.banknotes,
                    Koin.Modules.miscellaneous,
                    Koin.Modules.query
                )
            )
        }

        Stopwatch.measure("iconics.init()") { Iconics.init(this) }

        // Install and preset setup run before any state is loaded, so the state loaders below run
        // after both have finished.
        initializeInstallInteractor()
        initializePresetsInteractor()

        // The stored theme type is mapped to an AppCompat night mode and set as the default before
        // any activity is created, so the first screen already uses the chosen mode.
        val themeType = loadThemeTypeInteractor()
        AppCompatDelegate.setDefaultNightMode(ThemeMapping.toMode(themeType))
        // The five state loaders run one after another, each on its own, and all of them finish
        // before the snapshot is restored.
        loadApplicationStateInteractor()
        loadConverterStateInteractor()
        loadChartStateInteractor()
        loadBanknoteStateInteractor()
        loadChooserStateInteractor()

        // The stored prices are wrapped by CurrentRatesSnapshot.fromPrices and published through
        // setSnapshotInteractor, so a rate snapshot is in place from stored data as soon as
        // startup ends.
        val snapshot = loadStoredSnapshotInteractor()
        val currentRateSnapshot = CurrentRatesSnapshot.fromPrices(snapshot)
        // Both migrations run last, after state and snapshot are loaded, and each takes the old
        // code first and the new code second.
        setSnapshotInteractor(currentRateSnapshot)

        // Currency redenominations
        migrateRedenominationInteractor(Code.SLL, Code.SLE)

        // Currency complementations
        migrateComplementationInteractor(Code.VES, Code.VED)
    }
}
