/*
 * Declares the app's Koin modules, and core registers each definition object as a single bound to
 * its interface type. Koin builds a single lazily the first time its type is requested and then
 * hands back the cached instance. Each definition resolves its own dependencies through
 * scope.get() at that moment, so the order of declarations inside the module does not decide build
 * order.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.activity.ExternalCommunicationManager
import net.torvitec.exchanger.activity.ads.BannerAdManager
import net.torvitec.exchanger.activity.dialog.ExpiryDialogDelegate
import net.torvitec.exchanger.activity.dialog.UpdateDialogDelegate
import net.torvitec.exchanger.application.interactor.InitializeInstallInteractor
import net.torvitec.exchanger.application.interactor.InitializePresetsInteractor
import net.torvitec.exchanger.application.interactor.IsWithinTrialPeriodInteractor
import net.torvitec.exchanger.application.interactor.VibrateDeviceInteractor
import net.torvitec.exchanger.config.RemoteConfig
import net.torvitec.exchanger.fragment.TimestampFormatter
import net.torvitec.exchanger.infrastructure.system.service.CountryCodeService
import net.torvitec.exchanger.infrastructure.system.service.VibrateDeviceService
import net.torvitec.exchanger.resources.CurrencyRegistry
import net.torvitec.exchanger.resources.NotificationMessageService
import org.koin.core.module.Module
import org.koin.dsl.module

object Koin {
    object Modules {
        /**
         * Each definition object is a Function2 of Scope and ParametersHolder, which matches
         * Koin's definition lambda with a Scope receiver, so it can be passed directly as
         * definition.
         */
        val core: Module = module {
            // For example, the first request for CurrencyRegistry runs CurrencyRegistryDefinition
            // once, and every later request returns that same AndroidCurrencyRegistry.
            single<CurrencyRegistry>(definition = CurrencyRegistryDefinition)
            single<TimestampFormatter>(definition = TimestampFormatterDefinition)
            single<CountryCodeService>(definition = CountryCodeServiceDefinition)
            single<InitializePresetsInteractor>(definition = InitializePresetsInteractorDefinition)
            single<InitializeInstallInteractor>(definition = InitializeInstallInteractorDefinition)

            single<VibrateDeviceService>(definition = VibrateDeviceServiceDefinition)
            single<NotificationMessageService>(definition = NotificationMessageServiceDefinition)
            single<VibrateDeviceInteractor>(definition = VibrateDeviceInteractorDefinition)
            single<RemoteConfig>(definition = RemoteConfigDefinition)
            single<UpdateDialogDelegate>(definition = UpdateDialogDelegateDefinition)
            single<ExpiryDialogDelegate>(definition = ExpiryDialogDelegateDefinition)
            single<IsWithinTrialPeriodInteractor>(definition = IsWithinTrialPeriodInteractorDefinition)
            single<ExternalCommunicationManager>(definition = ExternalCommunicationManagerDefinition)
            // BannerAdManager needs RemoteConfig and IsWithinTrialPeriodInteractor from above, so
            // resolving it first builds those two if they do not exist yet.
            single<BannerAdManager>(definition = BannerAdManagerDefinition)
        }

        /**
         * This module and the three after it declare no definitions, so loading them adds nothing
         * to the graph.
         */
        val query: Module = module {
        }

        val settings: Module = module {
        }

        val telemetry: Module = module {
        }

        val miscellaneous: Module = module {
        }
    }
}
