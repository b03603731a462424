/*
 * Registers the application's use-case interactors in a Koin module, each as a single, so every
 * consumer that asks for a type gets one shared instance, created the first time it is requested.
 * The object is itself a function of a Module, so nothing is registered until a caller invokes it
 * on the module being built. Most entries build the interactor in a lambda whose get() calls ask
 * the container for each constructor argument by type. The rest pass a prebuilt definition value
 * instead. Koin resolves dependencies by type when they are requested, so the order of the lines
 * here does not affect which instance an interactor receives.
 */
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

import net.torvitec.exchanger.modules.IsGooglePlayRatedInteractorDefinition
import net.torvitec.exchanger.modules.IsWelcomeDialogShownInteractorDefinition
import net.torvitec.exchanger.modules.LoadLanguageInteractorDefinition
import org.koin.core.module.Module

/**
 * Implementing Function1<Module, Unit> lets this object be passed wherever a (Module) -> Unit is
 * expected, such as a module-building block, and it can also be called directly. It holds no
 * state, so invoking it on two different modules registers the same definitions in each. Invoking
 * it twice on the same module declares every type twice, and Koin then handles the duplicates
 * according to its override setting.
 */
internal object SettingsInteractorsModule : Function1<Module, Unit> {

    /**
     * This method only declares definitions and constructs no interactor, because singles are
     * built on first request. A dependency that has no registration therefore causes an error at
     * the first request for the affected interactor, not when this method runs.
     */
    override fun invoke(module: Module) {

        // Passing definition = supplies a ready-made definition value in place of a lambda. How
        // that value builds its interactor is decided where the value is declared. Because it goes
        // through single, its result is still cached and shared like the lambda entries below.
        module.single(definition = LoadThemeTypeInteractorDefinition)
        module.single(definition = LoadLanguageInteractorDefinition)
        module.single(definition = LoadListStyleInteractorDefinition)
        // Although the name ends in Factory, registering through single makes it a single
        // definition. It runs once, and the interactor it returns is reused for every later
        // request rather than rebuilt each time.
        module.single(definition = LoadTimeFormatInteractorFactory)

        // Favourites interactors

        module.single { AddFavoriteInteractor(get(), get()) }
        // The two get() calls match a two-parameter constructor, and each argument is resolved by
        // its own parameter type. If both parameters had the same type, both would receive the one
        // single instance registered for that type.
        module.single { RemoveFavoriteInteractor(get(), get()) }
        module.single { UndoRemoveFavoriteInteractor(get()) }
        module.single { SetFavoritesCodesInteractor(get()) }
        module.single { GetChooserOrderInteractor(get()) }
        module.single { ToggleChooserOrderInteractor(get()) }
        module.single { GetChooserViewModeInteractor(get()) }
        module.single { ToggleChooserViewModeInteractor(get()) }
        // This is registered from a definition value like the settings loaders at the top, so its
        // constructor arguments are chosen where that value is declared, not by get() calls here.
        module.single(definition = IsAutomaticSyncEnabledInteractorDefinition)

        module.single { SaveStoredSnapshotInteractor(get()) }
        module.single(definition = IsGooglePlayRatedInteractorDefinition)
        module.single(definition = IsWelcomeDialogShownInteractorDefinition)
        module.single { SaveGooglePlayRatedInteractor(get()) }
        module.single { SaveWelcomeDialogShownInteractor(get()) }

        module.single { GetConverterPairInteractor(get()) }
        module.single { LoadInvertModeInteractor(get()) }
        // The saving side takes two dependencies while LoadInvertModeInteractor above takes one.
        // The pair is therefore not symmetric, and a change to either constructor needs its own
        // edit here.
        module.single { SaveInvertModeInteractor(get(), get()) }
        module.single { LoadCustomRateModeInteractor(get()) }
        module.single { SaveCustomRateModeInteractor(get()) }
        module.single { LoadCustomRateInteractor(get()) }
        module.single { SaveCustomRateInteractor(get()) }
        module.single(definition = LoadInitialScreenInteractorDefinition)
        module.single { SaveInitialScreenInteractor(get()) }
        module.single { GetConverterAmountInteractor(get()) }
        module.single { SetConverterAmountInteractor(get()) }
        module.single { LoadConverterPairOrderInteractor(get()) }
        module.single { SaveConverterPairOrderInteractor(get()) }
        module.single { SetFavoritesAmountInteractor(get()) }
        module.single(definition = LoadLastKnownEntitlementStatusInteractorDefinition)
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
        module.single { SetConverterCodeBaseInteractor(get()) }
        module.single { SetConverterCodeQuoteInteractor(get()) }
        // Each of the three argument types must be registered somewhere in the container. If one
        // is not, the first request for this interactor fails, even though this line registers
        // without error.
        module.single { SearchInteractor(get(), get(), get()) }
        module.single { GetSearchResultsInteractor(get()) }

        module.single { SetBaseCurrencyInteractor(get(), get()) }
        // There are no get() calls because the constructor takes no arguments, so this interactor
        // depends on nothing in the container. As a single it is still one shared instance, so any
        // state it keeps is seen by every caller.
        module.single { EvaluateExpressionInteractor() }
        module.single { LocalizeExpressionInteractor() }
        module.single { LoadSpecifiedCodesInteractor(get()) }
        // The favourites list loader comes from a definition value. Whatever that value resolves
        // is fixed the first time the interactor is requested and is then reused with the cached
        // instance.
        module.single(definition = LoadFavoriteItemsInteractorFactory)
        module.single(definition = IsRatesUpdateRequiredInteractorFactory)
        // Each get() takes its type from the constructor parameter at that position, so the number
        // of get() calls must match the constructor. Adding or removing a parameter means editing
        // this line too. All three dependencies are resolved, and created if they do not exist yet,
        // the first time this interactor is requested.
        module.single { LoadApplicationStateInteractor(get(), get(), get()) }
        module.single { GetFavoriteCodesInteractor(get()) }
        module.single { GetFavoriteAmountInteractor(get()) }
	    // The grouping getter and setter are separate singles. Each gets its dependency by type,
	    // so if both ask for the same type they share the one instance of it. A value the setter
	    // writes there is then what the getter reads.
	    module.single { GetGroupingEnabledInteractor(get()) }
	    module.single { SetGroupingEnabledInteractor(get()) }

	    // The seven banknotes interactors that follow each take a single argument resolved by
	    // type. Code, loading flag and list each have their own getter and setter, registered as
	    // separate singles.
	    module.single { GetBanknotesCodeInteractor(get()) }
	    module.single { SetBanknotesCodeInteractor(get()) }
	    module.single { GetBanknotesLoadingInteractor(get()) }
	    module.single { SetBanknotesLoadingInteractor(get()) }
	    module.single { SetBanknotesInteractor(get()) }
	    module.single { GetBanknotesInteractor(get()) }
	    module.single { LoadBanknotesInteractor(get()) }

	    // Like the expression interactors, this one is built with no arguments. The caption setter
	    // below it takes one dependency, so the two slideshow interactors do not share container
	    // state through their constructors.
	    module.single { GetSlideshowSlidesInteractor() }
	    module.single { SetSlideshowCaptionVisibleInteractor(get()) }

	    // Snapshot

	    module.single { GetLoadingFlagInteractor(get()) }
	    // The snapshot getter and setter are registered separately, each with one dependency
	    // resolved by type. Like the other get/set pairs, they see the same data only when both
	    // constructors ask for the same registered type.
	    module.single { GetSnapshotInteractor(get()) }
	    module.single { SetSnapshotInteractor(get()) }
	    // Creation also resolves all its dependencies on first use. Because this is a single,
	    // later requests return that same instance without resolving the dependencies again.
	    module.single(definition = UpdateSnapshotInteractorFactory)
	    module.single(definition = GetFavouriteItemsInteractorFactory)
	    // The notification event getter takes one argument resolved by type. Like every other
	    // entry in this method, it is created on first request, and that first instance is reused
	    // afterwards.
	    module.single { GetNotificationEventInteractor(get()) }
	    // Because the result is a single, the one instance built on first request serves every
	    // caller afterwards.
	    module.single { NotifyUserInteractor(get()) }
    }
}
