/*
 * Registers the app's core singletons in a Koin module: currency and time formatting, device
 * services, install and trial interactors, dialog delegates, ad helpers and the external
 * communication manager. The object is a function over Module, so a caller applies it to the
 * module being built. Each single block runs lazily the first time its type is requested, and that
 * one instance is then reused. Constructor arguments come from get(), resolved by type at that
 * moment, so declaration order here does not matter, but every requested type must be registered
 * somewhere in the container.
 */
package net.torvitec.exchanger.application

import com.michaelflisar.gdprdialog.GDPR
import net.torvitec.exchanger.activity.ExternalCommunicationManager
import net.torvitec.exchanger.activity.ads.AdmobRequestFactory
import net.torvitec.exchanger.activity.ads.BannerAdManager
import net.torvitec.exchanger.activity.dialog.ExpiryDialogDelegate
import net.torvitec.exchanger.activity.dialog.UpdateDialogDelegate
import net.torvitec.exchanger.application.interactor.InitializeInstallInteractor
import net.torvitec.exchanger.application.interactor.InitializePresetsInteractor
import net.torvitec.exchanger.application.interactor.IsWithinTrialPeriodInteractor
import net.torvitec.exchanger.application.interactor.VibrateDeviceInteractor
import net.torvitec.exchanger.application.interactor.snapshot.LoadStoredSnapshotInteractor
import net.torvitec.exchanger.application.service.UserNotificationService
import net.torvitec.exchanger.application.service.system.CountryCodeService
import net.torvitec.exchanger.application.service.system.InternetConnectionService
import net.torvitec.exchanger.application.service.system.VibrateDeviceService
import net.torvitec.exchanger.config.RemoteConfig
import net.torvitec.exchanger.domain.RateCalculator
import net.torvitec.exchanger.fragment.TimestampFormatter
import net.torvitec.exchanger.infrastructure.android.service.AndroidUserNotificationService
import net.torvitec.exchanger.resources.CurrencyRegistry
import net.torvitec.exchanger.resources.NotificationMessageService
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

internal object CoreModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {

        module.apply {

            single { CurrencyRegistry(context = get()) }

            single { TimestampFormatter(context = get()) }

            single { RateCalculator(rateRepository = get()) }

            single { CountryCodeService(context = get()) }

            // The named qualifiers pick specific registrations by name and must match the names
            // used where those initializers are declared, otherwise resolution fails when this
            // interactor is first requested.
            single { InitializePresetsInteractor(
                    databaseInitializer = get(named("database")),
                    archiveInitializer = get(named("archive"))) }

            // Takes the InitializePresetsInteractor single declared just above, so both consumers
            // share one instance.
            single { InitializeInstallInteractor(
                    initializePresetsInteractor = get(),
                    keyValueRepository = get(),
                    timeProvider = get()) }

            single { InternetConnectionService(context = get()) }

            single { LoadStoredSnapshotInteractor(rateProvider = get()) }

            single { VibrateDeviceService(context = get()) }

            single { NotificationMessageService(context = get()) }

            single { VibrateDeviceInteractor(
                    hapticFeedbackEnabledStore = get(),
                    hapticFeedbackIntensityStore = get(),
                    vibrateDeviceService = get()) }

            // Registered under the UserNotificationService interface, and bind also exposes the
            // same instance as AndroidUserNotificationService, so a request for either type
            // returns one object.
            single<UserNotificationService> { AndroidUserNotificationService(context = get()) } bind AndroidUserNotificationService::class

            // Returns the library's own getInstance result instead of constructing one, so the
            // container hands out the library's instance.
            single { GDPR.getInstance() }

            single { RemoteConfig(context = get()) }

            single { UpdateDialogDelegate(
                    context = get(),
                    remoteConfig = get(),
                    versionCodeService = get()) }

            // This delegate and UpdateDialogDelegate both receive the same RemoteConfig single.
            single { ExpiryDialogDelegate(
                    isWithinTrialPeriodInteractor = get(),
                    remoteConfig = get(),
                    versionCodeService = get()) }

            single { AdmobRequestFactory(usageConsentStore = get(), freeVersionDetector = get()) }

            single { IsWithinTrialPeriodInteractor(
                    firstInstallStore = get(),
                    remoteConfig = get(),
                    timestampRepository = get(),
                    timeProvider = get()) }

            // All twelve dependencies, including viewModel, are resolved by type; if any is
            // unregistered, the failure surfaces on the first request for this manager, not when
            // the module is loaded.
            single {
                ExternalCommunicationManager(
                    bloombergService = get(),
                    clientServerInterface = get(),
                    isBloombergAvailableInteractor = get(),
                    isBloombergSettingsInteractor = get(),
                    isClientServerEnabledInteractor = get(),
                    isTracingEnabledInteractor = get(),
                    isWearDevicePairedInteractor = get(),
                    loadRemoteBloombergRatesInteractor = get(),
                    referenceCurrencyCodeInteractor = get(),
                    seenCurrencyCodeInteractor = get(),
                    viewModel = get(),
                    wearDeviceInterface = get())
            }

            // Reuses the AdmobRequestFactory single, so ad requests share its consent and
            // free-version inputs.
            single { BannerAdManager(admobRequestFactory = get()) }
        }
    }
}
