/*
 * Registers the app's interactors and some application services with Koin, split into one module
 * per feature. Every definition is a `single`, so each type is built once, the first time it is
 * requested, and that same instance goes to every consumer. Dependencies come from `get<T>()`,
 * which resolves only when the owning instance is built. Definition order therefore does not
 * matter, but every requested type must be registered in some loaded module. Several modules need
 * types from their neighbours (GetChartRangeInteractor, LoadSpecifiedCodesInteractor), and data
 * stores and repositories are registered outside this object, so these modules only work when
 * loaded into the same container.
 */
package net.torvitec.exchanger.koin

import net.torvitec.exchanger.application.interactor.BloombergAvailabilityRepository
import net.torvitec.exchanger.application.interactor.GetFirstOpenTimestampInteractor
import net.torvitec.exchanger.application.interactor.LoadSpecifiedCodesInteractor
import net.torvitec.exchanger.application.interactor.banknotes.GetBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.banknotes.GetRandomBanknoteCodeInteractor
import net.torvitec.exchanger.application.interactor.banknotes.IsBanknoteAvailableInteractor
import net.torvitec.exchanger.application.interactor.banknotes.LoadBanknotesInteractor
import net.torvitec.exchanger.application.interactor.banknotes.SaveBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.charts.FindChartRangesInteractor
import net.torvitec.exchanger.application.interactor.charts.GetChartSeriesInteractor
import net.torvitec.exchanger.application.interactor.charts.GetChartsPairInteractor
import net.torvitec.exchanger.application.interactor.charts.IsChartCodeAvailableInteractor
import net.torvitec.exchanger.application.interactor.charts.IsChartPairAvailableInteractor
import net.torvitec.exchanger.application.interactor.charts.ResolveChartRangeInteractor
import net.torvitec.exchanger.application.interactor.charts.SaveChartsPairInteractor
import net.torvitec.exchanger.application.interactor.converter.GetConverterAmountInteractor
import net.torvitec.exchanger.application.interactor.converter.GetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterAmountInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairInteractor
import net.torvitec.exchanger.application.interactor.expression.EvaluateExpressionInteractor
import net.torvitec.exchanger.application.interactor.expression.LocalizeExpressionInteractor
import net.torvitec.exchanger.application.interactor.favourites.AddFavouritesCodeInteractor
import net.torvitec.exchanger.application.interactor.favourites.GetBanknoteFavouritesCodesInteractor
import net.torvitec.exchanger.application.interactor.favourites.GetChartFavouritesCodesInteractor
import net.torvitec.exchanger.application.interactor.favourites.GetFavouritesAmountInteractor
import net.torvitec.exchanger.application.interactor.favourites.GetFavouritesCodesInteractor
import net.torvitec.exchanger.application.interactor.favourites.GetRatesItemsInteractor
import net.torvitec.exchanger.application.interactor.favourites.RemoveFavouritesCodeInteractor
import net.torvitec.exchanger.application.interactor.favourites.SaveFavouritesBaseCodeInteractor
import net.torvitec.exchanger.application.interactor.favourites.SaveFavouritesCodesInteractor
import net.torvitec.exchanger.application.interactor.favourites.SaveRatesAmountInteractor
import net.torvitec.exchanger.application.interactor.favourites.UndoRemoveFavouritesCodeInteractor
import net.torvitec.exchanger.application.interactor.notification.CreateNotificationInteractor
import net.torvitec.exchanger.application.interactor.notification.GetNotificationsInteractor
import net.torvitec.exchanger.application.interactor.rate.GetRatePreferenceInteractor
import net.torvitec.exchanger.application.interactor.rate.SaveRatePreferenceInteractor
import net.torvitec.exchanger.application.interactor.settings.FindDefaultLocaleInteractor
import net.torvitec.exchanger.application.interactor.settings.GetAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.application.interactor.settings.GetChartHeaderExpandedInteractor
import net.torvitec.exchanger.application.interactor.settings.GetChartRangeInteractor
import net.torvitec.exchanger.application.interactor.settings.GetColourPaletteInteractor
import net.torvitec.exchanger.application.interactor.settings.GetDarkThemeInteractor
import net.torvitec.exchanger.application.interactor.settings.GetDigitGroupingModeInteractor
import net.torvitec.exchanger.application.interactor.settings.GetLanguageInteractor
import net.torvitec.exchanger.application.interactor.settings.GetLocaleInteractor
import net.torvitec.exchanger.application.interactor.settings.GetStartScreenInteractor
import net.torvitec.exchanger.application.interactor.settings.GetTimeFormatInteractor
import net.torvitec.exchanger.application.interactor.settings.GetVibrateEnabledInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveChartHeaderExpandedInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveChartRangeInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveColourPaletteInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveDarkThemeInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveDigitGroupingModeInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveHapticFeedbackEnabledInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveLanguageInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveStartScreenInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveTimeFormatInteractor
import net.torvitec.exchanger.application.interactor.slideshow.GetSlideshowSlidesInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetRatesLoadingInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetRatesSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetRatesThrottledInteractor
import net.torvitec.exchanger.application.interactor.snapshot.UpdateRatesInteractor
import net.torvitec.exchanger.application.interactor.snapshot.UpdateStaleRatesInteractor
import net.torvitec.exchanger.application.interactor.user.GetUserEntitlementInteractor
import net.torvitec.exchanger.application.interactor.user.SaveOneTimeProductsInteractor
import net.torvitec.exchanger.application.search.interactor.SearchInteractor
import net.torvitec.exchanger.application.search.service.SearchDocumentService
import net.torvitec.exchanger.application.search.service.SearchEngineService
import net.torvitec.exchanger.application.search.service.SearchFilterService
import net.torvitec.exchanger.application.service.FetchRatesService
import net.torvitec.exchanger.application.service.NotificationService
import net.torvitec.exchanger.application.service.UpdateRatesService
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.domain.search.service.SearchMatchService
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import net.torvitec.exchanger.infrastructure.banknote.BanknoteService
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository
import net.torvitec.exchanger.infrastructure.chart.ChartRepository
import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService
import net.torvitec.exchanger.infrastructure.system.database.RatePreferenceRepository
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.RatesDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.UserDataStore
import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService
import net.torvitec.exchanger.infrastructure.system.service.LogService
import net.torvitec.exchanger.infrastructure.telemetry.CrashReportService
import net.torvitec.exchanger.infrastructure.telemetry.UserPropertyAnalyticsService

import org.koin.dsl.module

/**
 * Holds the module values as properties. Nothing is created until a module is loaded and one of
 * its types is requested, and a missing registration fails only at that request, not at load time.
 */
object Interactors {

    // -------------------------------------------------------------------------
    // Application  (locale, user entitlement, notifications)
    // -------------------------------------------------------------------------

    val applicationInteractors = module {
        // Takes no dependencies, so it can be resolved regardless of which other modules are
        // loaded.
        single { FindDefaultLocaleInteractor() }
        // Arguments are positional, so the settings store must stay first and the default-locale
        // interactor second. Swapping the constructor's parameter order would break this line.
        single { GetLocaleInteractor(get<SettingsDataStore>(), get<FindDefaultLocaleInteractor>()) }

        // Both user interactors share the one UserDataStore singleton, which
        // GetFirstOpenTimestampInteractor in disorganizedInteractors also receives.
        single { GetUserEntitlementInteractor(get<UserDataStore>()) }
        single { SaveOneTimeProductsInteractor(get<UserDataStore>()) }

        // These two interactors and several favourites and rates classes all receive the same
        // NotificationService instance.
        single { GetNotificationsInteractor(get<NotificationService>()) }
        single { CreateNotificationInteractor(get<NotificationService>()) }
    }

    // -------------------------------------------------------------------------
    // Banknotes feature  (selection, persistence, slideshow, availability)
    // -------------------------------------------------------------------------

    val banknotesInteractors = module {
        // Get and save for the banknote code use the same ApplicationDataStore singleton, so a
        // value saved through one is read back through the other from the same store instance.
        single { GetBanknotesCodeInteractor(get<ApplicationDataStore>()) }
        single { SaveBanknotesCodeInteractor(get<ApplicationDataStore>()) }
        // Constructed with no arguments; it draws on nothing from the container.
        single { GetSlideshowSlidesInteractor() }
        // The only consumer of BanknoteService in this object.
        single { LoadBanknotesInteractor(get<BanknoteService>()) }
        // Availability checks and random code selection both go through one
        // BanknoteAvailabilityRepository instance. The same instance is also handed to the
        // favourites, rates-items and search filter classes.
        single { IsBanknoteAvailableInteractor(get<BanknoteAvailabilityRepository>()) }
        single { GetRandomBanknoteCodeInteractor(get<BanknoteAvailabilityRepository>()) }
    }

    // -------------------------------------------------------------------------
    // Calculator feature  (expression evaluation + localization)
    // -------------------------------------------------------------------------

    val calculatorInteractors = module {
        // Both calculator interactors are built with no arguments, so this module resolves nothing
        // from the container.
        single { EvaluateExpressionInteractor() }
        single { LocalizeExpressionInteractor() }
    }

    // -------------------------------------------------------------------------
    // Charts feature  (pair selection, range, series, availability)
    // -------------------------------------------------------------------------

    val chartsInteractors = module {
        // The code check, the pair check and range lookup all share one
        // ChartAvailabilityRepository with favourites and search.
        single { IsChartCodeAvailableInteractor(get<ChartAvailabilityRepository>()) }
        single { IsChartPairAvailableInteractor(get<ChartAvailabilityRepository>()) }
        single { FindChartRangesInteractor(get<ChartAvailabilityRepository>()) }
        // Series data comes from ChartRepository, which is separate from the availability
        // repository used above.
        single { GetChartSeriesInteractor(get<ChartRepository>()) }
        // The chart pair is persisted in ApplicationDataStore, the same store as the converter
        // pair and the banknote code.
        single { GetChartsPairInteractor(get<ApplicationDataStore>()) }
        single { SaveChartsPairInteractor(get<ApplicationDataStore>()) }

        single {
            // GetChartRangeInteractor is registered in settingsInteractors, not here, so this
            // definition fails at creation unless that module is also loaded. The priority list
            // from AppConfig is read once, when this singleton is first built. Later changes to
            // that value are not seen by the existing instance.
            ResolveChartRangeInteractor(
                getChartRangeInteractor = get<GetChartRangeInteractor>(),
                chartRangePriority = AppConfig.ChartsConfig.chartRangePriority,
            )
        }
    }

    // -------------------------------------------------------------------------
    // Converter feature  (pair / amount persistence + reads)
    // -------------------------------------------------------------------------

    val converterInteractors = module {
        // Four interactors read and write the converter pair and amount through a single
        // ApplicationDataStore instance.
        single { GetConverterPairInteractor(get<ApplicationDataStore>()) }
        single { SaveConverterPairInteractor(get<ApplicationDataStore>()) }
        single { GetConverterAmountInteractor(get<ApplicationDataStore>()) }
        single { SaveConverterAmountInteractor(get<ApplicationDataStore>()) }
    }

    // -------------------------------------------------------------------------
    // Miscellaneous  (first-open timestamp + specified codes)
    // -------------------------------------------------------------------------

    val disorganizedInteractors = module {
        // The first-open timestamp comes from UserDataStore, while the specified codes come from
        // ApplicationDataStore.
        single { GetFirstOpenTimestampInteractor(get<UserDataStore>()) }
        // UpdateRatesService and UpdateStaleRatesInteractor in ratesInteractors resolve this
        // interactor. The rates module therefore depends on this one being loaded.
        single { LoadSpecifiedCodesInteractor(get<ApplicationDataStore>()) }
    }

    // -------------------------------------------------------------------------
    // Favourites feature  (rates items, codes, amount, add/remove)
    // -------------------------------------------------------------------------

    val favouritesInteractors = module {
        // Named arguments bind each dependency to its parameter. The RatesDataStore singleton
        // fills ratesDataStore, FallbackSnapshotService fills fallbackSnapshotService, and
        // ChartAvailabilityRepository fills chartAvailabilityRepository. A change to any of these types or
        // parameter names needs both sides checked together.
        single {
            // Eight dependencies from several layers are resolved here on first use.
            // RatePreferenceRepository and FallbackSnapshotService are the same singletons that
            // GetRatePreferenceInteractor receives.
            GetRatesItemsInteractor(
                applicationDataStore = get<ApplicationDataStore>(),
                ratePreferenceRepository = get<RatePreferenceRepository>(),
                ratesDataStore = get<RatesDataStore>(),
                fallbackSnapshotService = get<FallbackSnapshotService>(),
                chartAvailabilityRepository = get<ChartAvailabilityRepository>(),
                banknoteAvailabilityRepository = get<BanknoteAvailabilityRepository>(),
                bloombergAvailabilityRepository = get<BloombergAvailabilityRepository>(),
                crashReportService = get<CrashReportService>(),
            )
        }

        // All ten favourites interactors below share the ApplicationDataStore singleton. Writes
        // from save, add, remove and undo go to the same store instance that the get interactors
        // read from.
        single { GetFavouritesCodesInteractor(get<ApplicationDataStore>()) }
        single { GetFavouritesAmountInteractor(get<ApplicationDataStore>()) }
        single { SaveFavouritesCodesInteractor(get<ApplicationDataStore>()) }
        single { SaveRatesAmountInteractor(get<ApplicationDataStore>()) }
        single { UndoRemoveFavouritesCodeInteractor(get<ApplicationDataStore>()) }
        // Chart favourites also take the chart availability repository, and the banknote variant
        // below takes the banknote availability repository.
        single { GetChartFavouritesCodesInteractor(get<ApplicationDataStore>(), get<ChartAvailabilityRepository>()) }
        single { GetBanknoteFavouritesCodesInteractor(get<ApplicationDataStore>(), get<BanknoteAvailabilityRepository>()) }
        // Add, remove and base-code changes are the only favourites interactors given
        // NotificationService. It is the same instance that UpdateRatesService and the
        // notification interactors use.
        single { AddFavouritesCodeInteractor(get<ApplicationDataStore>(), get<NotificationService>()) }
        single { RemoveFavouritesCodeInteractor(get<ApplicationDataStore>(), get<NotificationService>()) }
        single { SaveFavouritesBaseCodeInteractor(get<ApplicationDataStore>(), get<NotificationService>()) }
    }

    // -------------------------------------------------------------------------
    // Rate feature  (preference + persistence)
    // -------------------------------------------------------------------------

    val rateInteractors = module {
        single {
            // Named arguments must match the constructor's parameter names exactly, including
            // `ratePreferencesRepository`. Renaming a parameter on either side breaks compilation
            // here.
            GetRatePreferenceInteractor(
                ratePreferencesRepository = get<RatePreferenceRepository>(),
                applicationDataStore = get<ApplicationDataStore>(),
                fallbackSnapshotService = get<FallbackSnapshotService>(),
            )
        }

        single {
            // The repository is passed positionally and is the same instance the getter above
            // receives.
            SaveRatePreferenceInteractor(
                get<RatePreferenceRepository>(),
            )
        }
    }

    // -------------------------------------------------------------------------
    // Rates feature  (snapshot, loading, throttling, update)
    // -------------------------------------------------------------------------

    val ratesInteractors = module {
        // Loading, throttling and update interactors all wrap the single UpdateRatesService
        // declared below. Because resolution is lazy, it does not matter that the service is
        // declared after them.
        single { GetRatesLoadingInteractor(get<UpdateRatesService>()) }
        single { GetRatesThrottledInteractor(get<UpdateRatesService>()) }
        // Reads snapshots straight from RatesDataStore rather than through UpdateRatesService. It
        // still sees the same store instance the service writes to.
        single { GetRatesSnapshotInteractor(get<RatesDataStore>()) }
        single { UpdateRatesInteractor(get<UpdateRatesService>()) }
        single {
            // The log service is created directly through `AndroidLogService.of` rather than
            // resolved with `get`, so no module can replace it. Because this is a singleton, that
            // call runs once per container. The cooldown and placeholder delay from AppConfig are
            // captured once at construction.
            UpdateRatesService(
                logService = AndroidLogService.of(LogService::class),
                internetConnectionService = get<InternetConnectionService>(),
                loadSpecifiedCodesInteractor = get<LoadSpecifiedCodesInteractor>(),
                fetchRatesService = get<FetchRatesService>(),
                ratesDataStore = get<RatesDataStore>(),
                notificationService = get<NotificationService>(),
                refreshCooldownDuration = AppConfig.refreshCooldown,
                refreshPlaceholderDelay = AppConfig.swipeRefreshPlaceholderDelay,
            )
        }
        single {
            // Receives both the UpdateRatesService singleton and the same RatesDataStore,
            // InternetConnectionService and LoadSpecifiedCodesInteractor instances that the
            // service holds. Its durations come from AppConfig and are fixed at creation.
            // SettingsDataStore is the one dependency here that the service does not also get.
            UpdateStaleRatesInteractor(
                loadSpecifiedCodesInteractor = get<LoadSpecifiedCodesInteractor>(),
                internetConnectionService = get<InternetConnectionService>(),
                ratesDataStore = get<RatesDataStore>(),
                settingsDataStore = get<SettingsDataStore>(),
                refreshCurrentDuration = AppConfig.refreshCurrent,
                refreshStaleDelay = AppConfig.refreshStaleDelay,
                updateRatesService = get<UpdateRatesService>(),
            )
        }
    }

    // -------------------------------------------------------------------------
    // Search feature  (document, filter, engine and match services + interactor)
    // -------------------------------------------------------------------------

    val searchInteractors = module {
        // Built with no arguments, so it has nothing to resolve.
        single { SearchDocumentService() }
        single {
            // Filters with the chart and banknote availability repositories positionally, in that
            // order. These are the same instances the charts, banknotes and favourites modules
            // use.
            SearchFilterService(
                get<ChartAvailabilityRepository>(),
                get<BanknoteAvailabilityRepository>(),
            )
        }

        // SearchMatchService is defined on the next line. This works because `get` runs only when
        // SearchEngineService is first requested, by which time both definitions are registered.
        single { SearchEngineService(get<SearchMatchService>()) }
        single { SearchMatchService() }
        single {
            // The three services must be passed as document, engine, filter. Positional arguments
            // give no compile error if two parameters of the same type are swapped, though these
            // three types differ.
            SearchInteractor(
                get<SearchDocumentService>(),
                get<SearchEngineService>(),
                get<SearchFilterService>(),
            )
        }
    }

    // -------------------------------------------------------------------------
    // Settings  (read/write pairs over SettingsDataStore, most writes reported
    // to user property analytics)
    // -------------------------------------------------------------------------

    val settingsInteractors = module {
        // Each setting has a get and a save interactor over the one SettingsDataStore instance,
        // which GetLocaleInteractor and UpdateStaleRatesInteractor also hold.
        single { GetColourPaletteInteractor(get<SettingsDataStore>()) }
        // Save interactors that take UserPropertyAnalyticsService receive the same singleton. The
        // chart header and chart range savers below do not get it.
        single { SaveColourPaletteInteractor(get<SettingsDataStore>(), get<UserPropertyAnalyticsService>()) }
        single { GetDarkThemeInteractor(get<SettingsDataStore>()) }
        single { SaveDarkThemeInteractor(get<SettingsDataStore>(), get<UserPropertyAnalyticsService>()) }
        single { GetLanguageInteractor(get<SettingsDataStore>()) }
        single { SaveLanguageInteractor(get<SettingsDataStore>(), get<UserPropertyAnalyticsService>()) }
        single { GetTimeFormatInteractor(get<SettingsDataStore>()) }
        single { SaveTimeFormatInteractor(get<SettingsDataStore>(), get<UserPropertyAnalyticsService>()) }
        single { GetDigitGroupingModeInteractor(get<SettingsDataStore>()) }
        single { SaveDigitGroupingModeInteractor(get<SettingsDataStore>(), get<UserPropertyAnalyticsService>()) }
        single { GetAutomaticSyncEnabledInteractor(get<SettingsDataStore>()) }
        single { SaveAutomaticSyncEnabledInteractor(get<SettingsDataStore>(), get<UserPropertyAnalyticsService>()) }
        single { GetVibrateEnabledInteractor(get<SettingsDataStore>()) }
        single { SaveHapticFeedbackEnabledInteractor(get<SettingsDataStore>(), get<UserPropertyAnalyticsService>()) }
        single { GetStartScreenInteractor(get<SettingsDataStore>()) }
        single { SaveStartScreenInteractor(get<SettingsDataStore>(), get<UserPropertyAnalyticsService>()) }
        single { GetChartHeaderExpandedInteractor(get<SettingsDataStore>()) }
        // Unlike most savers above, this one and the chart range saver take only
        // SettingsDataStore.
        single { SaveChartHeaderExpandedInteractor(get<SettingsDataStore>()) }
        // Besides the settings screen, ResolveChartRangeInteractor in chartsInteractors resolves
        // this instance. Removing it or moving it out of a loaded module breaks that definition.
        single { GetChartRangeInteractor(get<SettingsDataStore>()) }
        single { SaveChartRangeInteractor(get<SettingsDataStore>()) }
    }
}
