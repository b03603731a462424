/*
 * Registers the app's core services, interactors and dialog delegates in a Koin module as
 * singletons. Most bindings hand construction to a definition function that receives the resolving
 * scope and the caller's parameters. A few are built inline from dependencies fetched with get.
 * Koin creates each single on its first lookup and then reuses it, so the order of these lines
 * does not set creation order.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchanger.activity.ExternalCommunicationManager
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
import net.torvitec.exchanger.config.RemoteConfig
import net.torvitec.exchanger.fragment.TimestampFormatter
import net.torvitec.exchanger.infrastructure.android.service.AndroidInternetConnectionService
import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.infrastructure.system.service.CountryCodeService
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.system.service.VibrateDeviceService
import net.torvitec.exchanger.resources.CurrencyRegistry
import net.torvitec.exchanger.resources.NotificationMessageService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Being a function over Module, the object can be applied like any function, for example
 * CoreModule(module).
 */
object CoreModule : (Module) -> Unit {

    /**
     * Inside each lambda, this is the Koin Scope and it is the ParametersHolder given at lookup;
     * both are passed on to the definitions.
     */
    override fun invoke(module: Module): Unit = module.run {
        // The explicit type argument registers the binding under CurrencyRegistry, so callers must
        // request that type.
        single<CurrencyRegistry> { CurrencyRegistryDefinition(this, it) }
        single<TimestampFormatter> { TimestampFormatterDefinition(this, it) }
        single<CountryCodeService> { CountryCodeServiceDefinition(this, it) }
        single<InitializePresetsInteractor> { InitializePresetsInteractorDefinition(this, it) }
        single<InitializeInstallInteractor> { InitializeInstallInteractorDefinition(this, it) }
        // With no type argument, the binding is keyed by the concrete class. Any get here that no
        // loaded module can satisfy fails at first lookup, not when the module loads.
        single { MigrateRedenominationInteractor(get<PreferencesRepository>(), get<ApplicationStateFlows>(), get<ConverterStateFlows>(), get<NotificationStateFlows>()) }
        single { MigrateComplementationInteractor(get<PreferencesRepository>(), get<ApplicationStateFlows>(), get<NotificationStateFlows>()) }
        // androidContext() fails if no Android context was supplied when Koin was started.
        single<InternetConnectionService> { AndroidInternetConnectionService(androidContext()) }
        single { LoadStoredSnapshotInteractor(get<PreferencesRepository>(), get<FallbackSnapshotService>()) }

        single<VibrateDeviceService> { VibrateDeviceServiceDefinition(this, it) }
        single<NotificationMessageService> { NotificationMessageServiceDefinition(this, it) }

        single<VibrateDeviceInteractor> { VibrateDeviceInteractorDefinition(this, it) }

        single<RemoteConfig> { RemoteConfigDefinition(this, it) }
        single<UpdateDialogDelegate> { UpdateDialogDelegateDefinition(this, it) }
        single<ExpiryDialogDelegate> { ExpiryDialogDelegateDefinition(this, it) }

        single<IsWithinTrialPeriodInteractor> { IsWithinTrialPeriodInteractorDefinition(this, it) }

        single<ExternalCommunicationManager> { ExternalCommunicationManagerDefinition(this, it) }
        // New bindings follow the same pattern: a typed single that delegates to a definition
        // taking (this, it).
        single<BannerAdManager> { BannerAdManagerDefinition(this, it) }
    }
}
