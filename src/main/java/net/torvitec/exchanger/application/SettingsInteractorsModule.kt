package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.IsGooglePlayRatedInteractor
import net.torvitec.exchanger.application.interactor.IsWelcomeDialogShownInteractor
import net.torvitec.exchanger.application.interactor.LoadApplicationStateInteractor
import net.torvitec.exchanger.application.interactor.LoadCustomRateInteractor
import net.torvitec.exchanger.application.interactor.LoadCustomRateModeInteractor
import net.torvitec.exchanger.application.interactor.LoadFirstUsedTimestampInteractor
import net.torvitec.exchanger.application.interactor.LoadInitialScreenInteractor
import net.torvitec.exchanger.application.interactor.LoadInvertModeInteractor
import net.torvitec.exchanger.application.interactor.LoadLastKnownEntitlementStatusInteractor
import net.torvitec.exchanger.application.interactor.LoadSpecifiedCodesInteractor
import net.torvitec.exchanger.application.interactor.LoadUpdateDialogShownTimestampInteractor
import net.torvitec.exchanger.application.interactor.SaveCustomRateInteractor
import net.torvitec.exchanger.application.interactor.SaveCustomRateModeInteractor
import net.torvitec.exchanger.application.interactor.SaveGooglePlayRatedInteractor
import net.torvitec.exchanger.application.interactor.SaveInitialScreenInteractor
import net.torvitec.exchanger.application.interactor.SaveInvertModeInteractor
import net.torvitec.exchanger.application.interactor.SaveLastKnownEntitlementStatusInteractor
import net.torvitec.exchanger.application.interactor.SaveUpdateDialogShownTimestampInteractor
import net.torvitec.exchanger.application.interactor.SaveWelcomeDialogShownInteractor
import net.torvitec.exchanger.application.interactor.banknotes.GetBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.banknotes.GetBanknotesInteractor
import net.torvitec.exchanger.application.interactor.banknotes.GetBanknotesLoadingInteractor
import net.torvitec.exchanger.application.interactor.banknotes.LoadBanknotesInteractor
import net.torvitec.exchanger.application.interactor.banknotes.SetBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.banknotes.SetBanknotesInteractor
import net.torvitec.exchanger.application.interactor.banknotes.SetBanknotesLoadingInteractor
import net.torvitec.exchanger.application.interactor.charts.SaveChartModeInteractor
import net.torvitec.exchanger.application.interactor.charts.SaveChartRangeInteractor
import net.torvitec.exchanger.application.interactor.chooser.GetChooserOrderInteractor
import net.torvitec.exchanger.application.interactor.chooser.GetChooserViewModeInteractor
import net.torvitec.exchanger.application.interactor.chooser.LoadChooserSectionPositionInteractor
import net.torvitec.exchanger.application.interactor.chooser.LoadChooserTabIndexInteractor
import net.torvitec.exchanger.application.interactor.chooser.SaveChooserSectionPositionInteractor
import net.torvitec.exchanger.application.interactor.chooser.SaveChooserTabIndexInteractor
import net.torvitec.exchanger.application.interactor.chooser.ToggleChooserOrderInteractor
import net.torvitec.exchanger.application.interactor.chooser.ToggleChooserViewModeInteractor
import net.torvitec.exchanger.application.interactor.converter.GetConverterAmountInteractor
import net.torvitec.exchanger.application.interactor.converter.GetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.converter.LoadConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterAmountInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterCodeBaseInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterCodeQuoteInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.expression.EvaluateExpressionInteractor
import net.torvitec.exchanger.application.interactor.expression.LocalizeExpressionInteractor
import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteAmountInteractor
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteCodesInteractor
import net.torvitec.exchanger.application.interactor.favorites.GetFavouriteItemsInteractor
import net.torvitec.exchanger.application.interactor.favorites.LoadFavoriteItemsInteractor
import net.torvitec.exchanger.application.interactor.favorites.RemoveFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.SetBaseCurrencyInteractor
import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesAmountInteractor
import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesCodesInteractor
import net.torvitec.exchanger.application.interactor.favorites.UndoRemoveFavoriteInteractor
import net.torvitec.exchanger.application.interactor.notification.GetNotificationEventInteractor
import net.torvitec.exchanger.application.interactor.notification.NotifyUserInteractor
import net.torvitec.exchanger.application.interactor.search.GetSearchResultsInteractor
import net.torvitec.exchanger.application.interactor.search.SearchInteractor
import net.torvitec.exchanger.application.interactor.settings.GetGroupingEnabledInteractor
import net.torvitec.exchanger.application.interactor.settings.IsAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadLanguageInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadListStyleInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadThemeTypeInteractor
import net.torvitec.exchanger.application.interactor.settings.LoadTimeFormatInteractor
import net.torvitec.exchanger.application.interactor.settings.SetGroupingEnabledInteractor
import net.torvitec.exchanger.application.interactor.slideshow.GetSlideshowSlidesInteractor
import net.torvitec.exchanger.application.interactor.slideshow.SetSlideshowCaptionVisibleInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetLoadingFlagInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.IsRatesUpdateRequiredInteractor
import net.torvitec.exchanger.application.interactor.snapshot.SaveStoredSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.SetSnapshotInteractor
import net.torvitec.exchanger.application.interactor.snapshot.UpdateSnapshotInteractor

import org.koin.core.module.Module

/**
 * Implementing Function1<Module, Unit> lets this object be called like a function on a Module, or
 * passed wherever a (Module) -> Unit is expected, so its definitions can be added to a module
 * built elsewhere.
 */
internal object SettingsInteractorsModule : Function1<Module, Unit> {

    /**
     * Every definition here is lazy: its lambda runs only the first time its type is requested,
     * and each get() inside it is resolved at that moment, not at registration. That is why the
     * order of these calls does not matter. It is also why a constructor dependency with no
     * matching definition in the loaded modules fails only when the interactor is first requested,
     * as a Koin resolution error, and not when this function runs.
     */
    override fun invoke(module: Module) {

        // single keeps one instance per Koin container, so every consumer shares the same
        // interactor and any state it holds lives as long as the container.
        module.single { LoadThemeTypeInteractor(get()) }
        module.single { LoadLanguageInteractor(get()) }
        module.single { LoadListStyleInteractor(get()) }
        module.single { LoadTimeFormatInteractor(get()) }

        // Favourites interactors

        module.single { AddFavoriteInteractor(get()) }
        module.single { RemoveFavoriteInteractor(get()) }
        module.single { UndoRemoveFavoriteInteractor(get()) }
        // Two get() calls for two parameters, each resolved by its own parameter type. If both
        // parameters had the same type and no qualifier, they would receive the same instance.
        module.single { SetFavoritesCodesInteractor(get(), get()) }
        module.single { GetChooserOrderInteractor(get()) }
        module.single { ToggleChooserOrderInteractor(get(), get()) }
        module.single { GetChooserViewModeInteractor(get()) }
        module.single { ToggleChooserViewModeInteractor(get(), get()) }
        module.single { IsAutomaticSyncEnabledInteractor(get()) }

        module.single { SaveStoredSnapshotInteractor(get()) }
        module.single { IsGooglePlayRatedInteractor(get()) }
        module.single { IsWelcomeDialogShownInteractor(get()) }
        module.single { SaveGooglePlayRatedInteractor(get()) }
        module.single { SaveWelcomeDialogShownInteractor(get()) }

        module.single { GetConverterPairInteractor(get()) }
        module.single { LoadInvertModeInteractor(get()) }
        module.single { SaveInvertModeInteractor(get()) }
        module.single { LoadCustomRateModeInteractor(get()) }
        module.single { SaveCustomRateModeInteractor(get()) }
        module.single { LoadCustomRateInteractor(get()) }
        module.single { SaveCustomRateInteractor(get()) }
        module.single { LoadInitialScreenInteractor(get()) }
        module.single { SaveInitialScreenInteractor(get()) }
        module.single { GetConverterAmountInteractor(get()) }
        module.single { SetConverterAmountInteractor(get()) }
        module.single { LoadConverterPairOrderInteractor(get()) }
        module.single { SaveConverterPairOrderInteractor(get()) }
        module.single { SetFavoritesAmountInteractor(get()) }
        module.single { LoadLastKnownEntitlementStatusInteractor(get()) }
        module.single { SaveLastKnownEntitlementStatusInteractor(get()) }
        module.single { SaveChartModeInteractor(get()) }
        module.single { SaveChartRangeInteractor(get()) }
        module.single { LoadFirstUsedTimestampInteractor(get()) }
        module.single { SaveUpdateDialogShownTimestampInteractor(get()) }
        module.single { LoadChooserTabIndexInteractor(get()) }
        module.single { SaveChooserTabIndexInteractor(get()) }
        module.single { LoadUpdateDialogShownTimestampInteractor(get()) }
        module.single { LoadChooserSectionPositionInteractor(get()) }
        module.single { SaveChooserSectionPositionInteractor(get()) }
        module.single { SetConverterPairInteractor(get()) }
        // This setter takes two dependencies while the quote setter below takes one, so each line
        // follows its own constructor rather than a shared pattern.
        module.single { SetConverterCodeBaseInteractor(get(), get()) }
        module.single { SetConverterCodeQuoteInteractor(get()) }
        module.single { SearchInteractor(get()) }
        module.single { GetSearchResultsInteractor(get()) }

        module.single { SetBaseCurrencyInteractor(get()) }
        module.single { EvaluateExpressionInteractor(get()) }
        module.single { LocalizeExpressionInteractor(get()) }
        module.single { LoadSpecifiedCodesInteractor(get()) }
        module.single { LoadFavoriteItemsInteractor(get(), get()) }
        module.single { IsRatesUpdateRequiredInteractor(get()) }
        // Each get() takes its type from the constructor parameter at that position, so the number
        // of get() calls must match the constructor. Adding or removing a parameter means editing
        // this line too. All five dependencies are resolved, and created if they do not exist yet,
        // the first time this interactor is requested.
        module.single { LoadApplicationStateInteractor(get(), get(), get(), get(), get()) }
        module.single { GetFavoriteCodesInteractor(get()) }
        module.single { GetFavoriteAmountInteractor(get()) }
	    module.single { GetGroupingEnabledInteractor(get()) }
	    module.single { SetGroupingEnabledInteractor(get(), get()) }

	    module.single { GetBanknotesCodeInteractor(get()) }
	    module.single { SetBanknotesCodeInteractor(get()) }
	    module.single { GetBanknotesLoadingInteractor(get()) }
	    module.single { SetBanknotesLoadingInteractor(get()) }
	    module.single { SetBanknotesInteractor(get()) }
	    module.single { GetBanknotesInteractor(get()) }
	    // Five get() calls match five constructor parameters, and all are resolved together when
	    // this single is first created. A missing definition for any one of them fails the whole
	    // creation.
	    module.single { LoadBanknotesInteractor(get(), get(), get(), get(), get()) }

	    module.single { GetSlideshowSlidesInteractor(get()) }
	    module.single { SetSlideshowCaptionVisibleInteractor(get(), get()) }

	    // Snapshot

	    module.single { GetLoadingFlagInteractor(get()) }
	    module.single { GetSnapshotInteractor(get()) }
	    module.single { SetSnapshotInteractor(get()) }
	    // Creation also resolves all five dependencies on first use. Because this is a single,
	    // later requests return that same instance without resolving the dependencies again.
	    module.single { UpdateSnapshotInteractor(get(), get(), get(), get(), get()) }
	    module.single { GetFavouriteItemsInteractor(get()) }
	    module.single { GetNotificationEventInteractor(get()) }
	    // Four get() calls match four constructor parameters. Because the result is a single, the
	    // one instance built on first request serves every caller afterwards.
	    module.single { NotifyUserInteractor(get(), get(), get(), get()) }
    }
}
