/*
 * Fills the dependency properties of the app's application, activity and fragment objects from one
 * shared DependencyContext. The public inject(Any) checks the runtime type and hands off to a
 * private overload for that type. Most fragment overloads first run a shared helper for base-class
 * fields, then set their own. Nearly every value is read from injectorContext, so components get
 * whatever the context returns. Two exceptions: each activity gets a newly built
 * ThemeAndLanguageDelegate, and chart availability comes from
 * FixedRateChartAvailabilityRepository.instance. Any other type makes inject throw.
 */
package net.torvitec.exchanger.dependency

import net.torvitec.exchanger.activity.MainActivity
import net.torvitec.exchanger.activity.dialog.ThemeAndLanguageDelegate
import net.torvitec.exchanger.application.ExchangerApplication
import net.torvitec.exchanger.charts.repository.FixedRateChartAvailabilityRepository
import net.torvitec.exchanger.fragment.ExchangerFragment
import net.torvitec.exchanger.fragment.SnapshotFragment
import net.torvitec.exchanger.fragment.banknotes.BanknotesFragment
import net.torvitec.exchanger.fragment.charts.ChartsFragment
import net.torvitec.exchanger.fragment.chooser.ChooserFragment
import net.torvitec.exchanger.fragment.chooser.ChooserSectionFragment
import net.torvitec.exchanger.fragment.converter.ConverterFragment
import net.torvitec.exchanger.fragment.editfavorites.EditFavoritesFragment
import net.torvitec.exchanger.fragment.favorites.FavoritesFragment
import net.torvitec.exchanger.fragment.keypad.ChangeAmountFragment
import net.torvitec.exchanger.fragment.keypad.CustomizeRateFragment
import net.torvitec.exchanger.fragment.settings.SettingsFragment
import net.torvitec.exchanger.fragment.slideshow.SlideshowFragment

/**
 * Holds no state besides the context, so one injector can be reused for every component and every
 * call.
 */
class DependencyInjector(private val injectorContext: DependencyContext) {

    /**
     * Inside each branch the compiler smart-casts component, so inject(component) calls the
     * matching private overload instead of calling this method again. The first matching branch
     * wins, so if one listed type ever extends another, the subtype must come first. Bare
     * SnapshotFragment or ExchangerFragment instances, and any unlisted class, reach the else
     * branch and throw IllegalArgumentException.
     */
    fun inject(component: Any) {
        when (component) {
            is ExchangerApplication -> inject(component)

            is MainActivity -> inject(component)

            is ChangeAmountFragment -> inject(component)
            is BanknotesFragment -> inject(component)
            is SlideshowFragment -> inject(component)
            is ChooserFragment -> inject(component)
            is ChooserSectionFragment -> inject(component)
            is ChartsFragment -> inject(component)
            is ConverterFragment -> inject(component)
            is SettingsFragment -> inject(component)
            is CustomizeRateFragment -> inject(component)
            is FavoritesFragment -> inject(component)
            is EditFavoritesFragment -> inject(component)

            else -> throw IllegalArgumentException("Dependency injection on unknown component")
        }
    }

    /**
     * Sets only settings and initializers; the application gets no telemetry or registry from
     * here.
     */
    private fun inject(application: ExchangerApplication) {
        application.currencySettings = injectorContext.currencySettings
        application.globalSettings = injectorContext.globalSettings
        application.presetInitializer = injectorContext.presetInitializer
        application.userPropertyInitializer = injectorContext.userPropertyInitializer
    }

    /**
     * Sets more fields than any other overload here, covering settings, storage, telemetry,
     * consent, remote config, trial, ads and screen delegates.
     */
    private fun inject(activity: MainActivity) {
        activity.currencySettings = injectorContext.currencySettings
        activity.globalSettings = injectorContext.globalSettings
        activity.userSettings = injectorContext.userSettings
        activity.preferencesStorage = injectorContext.preferencesStorage
        activity.eventTelemetry = injectorContext.eventTelemetry
        activity.telemetry = injectorContext.telemetry
        activity.gdprInstance = injectorContext.gdprInstance
        activity.remoteConfig = injectorContext.remoteConfig
        activity.trialPeriodManager = injectorContext.trialPeriodManager
        activity.currencyRegistry = injectorContext.currencyRegistry
        activity.admobRequestFactory = injectorContext.admobRequestFactory
        activity.updateDialogDelegate = injectorContext.updateDialogDelegate
        activity.initialScreenDelegate = injectorContext.initialScreenDelegate
        // Built here rather than taken from the context because it needs this particular activity.
        // Each injected activity therefore gets its own delegate, sharing only userSettings.
        activity.themeAndLanguageDelegate = ThemeAndLanguageDelegate(activity, injectorContext.userSettings)
    }

    /**
     * Like CustomizeRateFragment, this fragment is the only kind besides it that gets
     * vibrateService.
     */
    private fun inject(fragment: ChangeAmountFragment) {
        injectExchangerFragment(fragment)
        fragment.currencySettings = injectorContext.currencySettings
        fragment.userSettings = injectorContext.userSettings
        fragment.currencyRegistry = injectorContext.currencyRegistry
        fragment.vibrateService = injectorContext.vibrateService
    }

    private fun inject(fragment: BanknotesFragment) {
        injectExchangerFragment(fragment)
        fragment.currencySettings = injectorContext.currencySettings
        fragment.globalSettings = injectorContext.globalSettings
        fragment.currencyRegistry = injectorContext.currencyRegistry
    }

    /**
     * Takes slideshowSettings, which no other component here receives.
     */
    private fun inject(fragment: SlideshowFragment) {
        injectExchangerFragment(fragment)
        fragment.slideshowSettings = injectorContext.slideshowSettings
        fragment.currencyRegistry = injectorContext.currencyRegistry
    }

    /**
     * Skips injectExchangerFragment but sets the same two telemetry fields itself. Any field later
     * added to that helper must also be added here by hand.
     */
    private fun inject(fragment: ChartsFragment) {
        fragment.screenTelemetry = injectorContext.screenTelemetry
        fragment.telemetry = injectorContext.telemetry
        fragment.chartsSettings = injectorContext.chartsSettings
        fragment.currencySettings = injectorContext.currencySettings
        fragment.globalSettings = injectorContext.globalSettings
        fragment.userSettings = injectorContext.userSettings
        fragment.currencyRegistry = injectorContext.currencyRegistry
        // Taken from the repository singleton, not the context, as in the other chooser, converter
        // and favorites overloads.
        fragment.chartAvailability = FixedRateChartAvailabilityRepository.instance
    }

    private fun inject(fragment: ChooserFragment) {
        injectExchangerFragment(fragment)
        fragment.eventTelemetry = injectorContext.eventTelemetry
        fragment.chooserSettings = injectorContext.chooserSettings
        fragment.currencySettings = injectorContext.currencySettings
        fragment.userSettings = injectorContext.userSettings
        fragment.currencyRegistry = injectorContext.currencyRegistry
        fragment.chartAvailability = FixedRateChartAvailabilityRepository.instance
    }

    private fun inject(fragment: ChooserSectionFragment) {
        injectExchangerFragment(fragment)
        fragment.chooserSettings = injectorContext.chooserSettings
        fragment.currencySettings = injectorContext.currencySettings
        fragment.globalSettings = injectorContext.globalSettings
        fragment.userSettings = injectorContext.userSettings
        fragment.currencyRegistry = injectorContext.currencyRegistry
        fragment.chartAvailability = FixedRateChartAvailabilityRepository.instance
    }

    /**
     * The call chain is injectSnapshotFragment, then injectExchangerFragment, so this fragment
     * gets the telemetry fields, then the snapshot fields, then the three fields below.
     */
    private fun inject(fragment: ConverterFragment) {
        injectSnapshotFragment(fragment)
        fragment.rateSettings = injectorContext.rateSettings
        fragment.converterSettings = injectorContext.converterSettings
        fragment.chartAvailability = FixedRateChartAvailabilityRepository.instance
    }

    /**
     * Shares the snapshot chain with ConverterFragment. It also adds eventTelemetry again, with
     * the same context value, and it is the only component given rateCalculator.
     */
    private fun inject(fragment: FavoritesFragment) {
        injectSnapshotFragment(fragment)
        fragment.eventTelemetry = injectorContext.eventTelemetry
        fragment.rateSettings = injectorContext.rateSettings
        fragment.chartAvailability = FixedRateChartAvailabilityRepository.instance
        fragment.rateCalculator = injectorContext.rateCalculator
    }

    private fun inject(fragment: EditFavoritesFragment) {
        injectExchangerFragment(fragment)
        fragment.currencySettings = injectorContext.currencySettings
        fragment.userSettings = injectorContext.userSettings
        fragment.currencyRegistry = injectorContext.currencyRegistry
    }

    /**
     * Uses no helper and gets screenTelemetry but not telemetry, so it sets fewer telemetry fields
     * than the other fragments.
     */
    private fun inject(fragment: SettingsFragment) {
        fragment.eventTelemetry = injectorContext.eventTelemetry
        fragment.screenTelemetry = injectorContext.screenTelemetry
        fragment.userSettings = injectorContext.userSettings
    }

    /**
     * Common fields for ConverterFragment and FavoritesFragment. It calls the exchanger helper
     * first, and none of the fields overlap, so the order of assignments does not change the
     * result.
     */
    private fun injectSnapshotFragment(fragment: SnapshotFragment) {
        injectExchangerFragment(fragment)
        fragment.chartsSettings = injectorContext.chartsSettings
        fragment.currencySettings = injectorContext.currencySettings
        fragment.globalSettings = injectorContext.globalSettings
        fragment.userSettings = injectorContext.userSettings
        fragment.eventTelemetry = injectorContext.eventTelemetry
        fragment.internetConnectivity = injectorContext.internetConnectivity
        fragment.currencyRegistry = injectorContext.currencyRegistry
        fragment.snapshotStorage = injectorContext.snapshotStorage
        fragment.snapshotContainer = injectorContext.snapshotContainer
    }

    /**
     * Base step for most fragments. It sets just the two telemetry fields that the fragment
     * subclasses here read from ExchangerFragment.
     */
    private fun injectExchangerFragment(fragment: ExchangerFragment) {
        fragment.screenTelemetry = injectorContext.screenTelemetry
        fragment.telemetry = injectorContext.telemetry
    }

    /**
     * Gets snapshotContainer directly, without the rest of the snapshot fields, along with rate
     * settings and vibrateService for keypad input.
     */
    private fun inject(fragment: CustomizeRateFragment) {
        injectExchangerFragment(fragment)
        fragment.currencySettings = injectorContext.currencySettings
        fragment.rateSettings = injectorContext.rateSettings
        fragment.userSettings = injectorContext.userSettings
        fragment.currencyRegistry = injectorContext.currencyRegistry
        fragment.snapshotContainer = injectorContext.snapshotContainer
        fragment.vibrateService = injectorContext.vibrateService
    }
}
