/*
 * Builds the app's root dependency graph: applying CoreModule to a Koin Module registers twenty
 * singleton bindings. Each binding pairs an explicit type with a separate definition object that
 * constructs it. Nothing is built here: Koin runs a definition the first time its type is
 * requested. It then hands back that same instance for the rest of the container's life.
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
import net.torvitec.exchanger.application.interactor.migration.MigrateComplementationInteractor
import net.torvitec.exchanger.application.interactor.migration.MigrateRedenominationInteractor
import net.torvitec.exchanger.application.interactor.snapshot.LoadStoredSnapshotInteractor
import net.torvitec.exchanger.infrastructure.system.service.CountryCodeService
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.system.service.VibrateDeviceService
import net.torvitec.exchanger.config.RemoteConfig
import net.torvitec.exchanger.fragment.TimestampFormatter
import net.torvitec.exchanger.modules.TimestampFormatterDefinition
import net.torvitec.exchanger.modules.VibrateDeviceServiceDefinition
import net.torvitec.exchanger.resources.CurrencyRegistry
import net.torvitec.exchanger.resources.NotificationMessageService
import org.koin.core.module.Module

/**
 * Because it implements the plain function type (Module) -> Unit, this object can be passed
 * wherever Koin expects a module declaration lambda. Kotlin accepts such a value for a Module.()
 * -> Unit parameter. It holds no state, so it can be applied to any number of modules.
 */
internal object CoreModule : (Module) -> Unit {
    // Each type is registered as a singleton in the root scope, without qualifier.
    override fun invoke(it: Module) {
        // Koin looks a binding up by its type argument, so callers must ask for exactly
        // CurrencyRegistry; a subtype or supertype of what the definition returns will not match.
        it.single<CurrencyRegistry>(definition = CurrencyRegistryDefinition)
        it.single<TimestampFormatter>(definition = TimestampFormatterDefinition)
        it.single<CountryCodeService>(definition = CountryCodeServiceFactory)
        it.single<InitializePresetsInteractor>(definition = InitializePresetsInteractorFactory)
        it.single<InitializeInstallInteractor>(definition = InitializeInstallInteractorFactory)
        it.single<MigrateRedenominationInteractor>(definition = MigrateRedenominationInteractorFactory)
        it.single<MigrateComplementationInteractor>(definition = MigrateComplementationInteractorFactory)
        it.single<InternetConnectionService>(definition = InternetConnectionServiceFactory)
        it.single<LoadStoredSnapshotInteractor>(definition = LoadStoredSnapshotInteractorFactory)
        it.single<VibrateDeviceService>(definition = VibrateDeviceServiceDefinition)
        it.single<NotificationMessageService>(definition = NotificationMessageServiceDefinition)
        it.single<VibrateDeviceInteractor>(definition = VibrateDeviceInteractorDefinition)
        // GDPR comes from an outside library, yet it is bound the same way, so every injection
        // site shares the one instance GdprDefinition builds.
        it.single<GDPR>(definition = GdprDefinition)
        it.single<RemoteConfig>(definition = RemoteConfigDefinition)
        it.single<UpdateDialogDelegate>(definition = UpdateDialogDelegateDefinition)
        it.single<ExpiryDialogDelegate>(definition = ExpiryDialogDelegateDefinition)
        it.single<AdmobRequestFactory>(definition = AdmobRequestFactoryDefinition)
        it.single<IsWithinTrialPeriodInteractor>(definition = IsWithinTrialPeriodInteractorDefinition)
        it.single<ExternalCommunicationManager>(definition = ExternalCommunicationManagerDefinition)
        // Each type appears only once in this method, so no binding here overrides another. Order
        // does not matter, because any dependency a definition fetches is looked up when it first
        // runs, after all bindings are registered.
        it.single<BannerAdManager>(definition = BannerAdManagerFactory)
    }
}
