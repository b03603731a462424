/*
 * For a given Application, builds the shared object graph that the app pulls its services from.
 * Each field is a val assigned exactly once in the init block, and the order is fixed so that
 * every object receives only collaborators already created above it. One default SharedPreferences
 * is wrapped in a single PreferencesStorage. That storage backs all the settings objects and the
 * snapshot storage, so they share one persisted store. Firebase analytics feeds event telemetry.
 * Remote config, trial handling, rate calculation and the dialog and screen delegates are layered
 * on top of the settings. Private factory helpers build the pieces that need extra setup, and they
 * read fields set earlier in init.
 */
package net.torvitec.exchanger.dependency

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Vibrator
import android.preference.PreferenceManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.michaelflisar.gdprdialog.GDPR

import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.delegate.InitialScreenDelegate
import net.torvitec.exchanger.activity.dialog.UpdateDialogDelegate
import net.torvitec.exchanger.admob.AdmobRequestFactory
import net.torvitec.exchanger.config.RemoteConfig
import net.torvitec.exchanger.config.TrialPeriodManager
import net.torvitec.exchanger.domain.RateCalculator
import net.torvitec.exchanger.fragment.converter.ConverterSettings
import net.torvitec.exchanger.fragment.converter.StorageConverterSettings
import net.torvitec.exchanger.infrastructure.AndroidCurrencyRegistry
import net.torvitec.exchanger.infrastructure.AndroidInternetConnectivity
import net.torvitec.exchanger.infrastructure.CurrencyRegistry
import net.torvitec.exchanger.infrastructure.PreferencesStorage
import net.torvitec.exchanger.infrastructure.PresetInitializer
import net.torvitec.exchanger.infrastructure.service.VibrateService
import net.torvitec.exchanger.infrastructure.snapshot.PreferencesSnapshotStorage
import net.torvitec.exchanger.infrastructure.snapshot.SnapshotContainer
import net.torvitec.exchanger.infrastructure.snapshot.SnapshotStorage
import net.torvitec.exchanger.rates.service.FallbackRatesSnapshotFactory
import net.torvitec.exchanger.settings.ChartsSettings
import net.torvitec.exchanger.settings.ChooserSettings
import net.torvitec.exchanger.settings.CurrencySettings
import net.torvitec.exchanger.settings.GlobalSettings
import net.torvitec.exchanger.settings.RateSettings
import net.torvitec.exchanger.settings.SlideshowSettings
import net.torvitec.exchanger.settings.UserSettings
import net.torvitec.exchanger.settings.storage.StorageChartsSettings
import net.torvitec.exchanger.settings.storage.StorageChooserSettings
import net.torvitec.exchanger.settings.storage.StorageCurrencySettings
import net.torvitec.exchanger.settings.storage.StorageGlobalSettings
import net.torvitec.exchanger.settings.storage.StorageRateSettings
import net.torvitec.exchanger.settings.storage.StorageSlideshowSettings
import net.torvitec.exchanger.settings.storage.StorageUserSettings
import net.torvitec.exchanger.system.connectivity.InternetConnectivity
import net.torvitec.exchanger.system.telemetry.EventTelemetry
import net.torvitec.exchanger.telemetry.ScreenTelemetry
import net.torvitec.exchanger.telemetry.Telemetry
import net.torvitec.exchanger.telemetry.UserPropertyInitializer
import net.torvitec.exchanger.telemetry.firebase.FirebaseEventTelemetry
import net.torvitec.exchanger.telemetry.firebase.FirebaseScreenTelemetry
import net.torvitec.exchanger.telemetry.firebase.FirebaseTelemetry

class DependencyContext(context: Application) {


    /**
     * Stored as the Application itself, so every service built here that takes a context receives
     * the application-wide one.
     */
    val context: Application

    internal val firebaseAnalytics: FirebaseAnalytics

    internal val gdprInstance: GDPR

    internal val sharedPreferences: SharedPreferences

    /**
     * Single storage wrapper shared by every Storage settings object and by the snapshot storage,
     * so all of them read and write the same default preferences.
     */
    internal val preferencesStorage: PreferencesStorage

    internal val chartsSettings: ChartsSettings

    internal val chooserSettings: ChooserSettings

    internal val currencySettings: CurrencySettings

    internal val globalSettings: GlobalSettings

    internal val rateSettings: RateSettings

    internal val converterSettings: ConverterSettings

    internal val slideshowSettings: SlideshowSettings

    internal val userSettings: UserSettings

    internal val eventTelemetry: EventTelemetry

    internal val screenTelemetry: ScreenTelemetry

    internal val telemetry: Telemetry

    internal val currencyRegistry: CurrencyRegistry

    internal val admobRequestFactory: AdmobRequestFactory

    internal val presetInitializer: PresetInitializer

    internal val userPropertyInitializer: UserPropertyInitializer

    internal val snapshotStorage: SnapshotStorage

    internal val snapshotContainer: SnapshotContainer

    internal val internetConnectivity: InternetConnectivity

    internal val vibrateService: VibrateService

    internal val trialPeriodManager: TrialPeriodManager

    internal val remoteConfig: RemoteConfig

    internal val rateCalculator: RateCalculator

    internal val updateDialogDelegate: UpdateDialogDelegate

    internal val initialScreenDelegate: InitialScreenDelegate


    /**
     * Assignment order matters. Each constructor call below reads fields that must already be set.
     * The compiler checks direct reads here but not reads made inside the private create helpers,
     * so moving a line above its dependencies can pass a still-null field.
     */
    init {

        this.context = context

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this.context)

        this.gdprInstance = GDPR.getInstance().init(this.context)

        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context)

        this.preferencesStorage = PreferencesStorage(sharedPreferences)

        this.chartsSettings = StorageChartsSettings(preferencesStorage)

        this.chooserSettings = StorageChooserSettings(preferencesStorage)

        this.currencySettings = StorageCurrencySettings(preferencesStorage)

        this.globalSettings = StorageGlobalSettings(preferencesStorage)

        this.rateSettings = StorageRateSettings(preferencesStorage)

        this.converterSettings = StorageConverterSettings(preferencesStorage)

        this.slideshowSettings = StorageSlideshowSettings(preferencesStorage)

        this.userSettings = StorageUserSettings(preferencesStorage)

        this.eventTelemetry = FirebaseEventTelemetry(firebaseAnalytics)

        this.screenTelemetry = FirebaseScreenTelemetry(this.context)

        this.telemetry = FirebaseTelemetry(this.context)

        // Taken from a shared singleton accessor rather than constructed here, unlike most other
        // fields.
        this.currencyRegistry = AndroidCurrencyRegistry.getInstance()

        this.admobRequestFactory = AdmobRequestFactory()

        this.presetInitializer = PresetInitializer(this.context, currencySettings, globalSettings)

        this.userPropertyInitializer = UserPropertyInitializer(eventTelemetry, currencySettings, chooserSettings, userSettings)

        // Must stay after preferencesStorage and currencyRegistry, because createSnapshotStorage
        // reads both; calling it earlier would hand null references to the constructors.
        this.snapshotStorage = createSnapshotStorage()

        // Loads a snapshot immediately, so snapshotStorage must be assigned on the line above. The
        // container starts with whatever loadSnapshot returns at construction time.
        this.snapshotContainer = createSnapshotContainer()

        this.internetConnectivity = AndroidInternetConnectivity(this.context)

        // createVibrateService reads userSettings, which is assigned earlier in this block.
        this.vibrateService = createVibrateService()

        this.trialPeriodManager = TrialPeriodManager(telemetry, globalSettings)

        // Must follow telemetry, because createRemoteConfig passes it into RemoteConfig.
        this.remoteConfig = createRemoteConfig()

        this.rateCalculator = RateCalculator(currencySettings, globalSettings, rateSettings)

        // Depends on remoteConfig, so it has to come after the remote config is created.
        this.updateDialogDelegate = UpdateDialogDelegate(remoteConfig, globalSettings, userSettings, telemetry)

        this.initialScreenDelegate = InitialScreenDelegate(globalSettings, currencySettings)
    }


    private fun createVibrateService(): VibrateService {

        // The system service lookup returns an untyped object, and this cast throws if the lookup
        // yields null or some other type.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        return VibrateService(userSettings, vibrator)
    }


    private fun createRemoteConfig(): RemoteConfig {

        // The bundled XML defaults are registered on the shared Firebase instance before it is
        // wrapped. Values read before any fetch therefore fall back to those defaults.
        val instance = FirebaseRemoteConfig.getInstance().also { it.setDefaults(R.xml.remote_config_defaults) }

        return RemoteConfig(instance, telemetry)
    }


    private fun createSnapshotStorage(): SnapshotStorage {

        // Combines preference-backed persistence, which also receives the currency registry, with
        // a FallbackRatesSnapshotFactory; both share the same preferencesStorage as the settings.
        return SnapshotStorage(
                storage = PreferencesSnapshotStorage(preferencesStorage, currencyRegistry),
                factory = FallbackRatesSnapshotFactory()
        )
    }


    private fun createSnapshotContainer(): SnapshotContainer {

        return SnapshotContainer(snapshot = snapshotStorage.loadSnapshot())
    }
}
