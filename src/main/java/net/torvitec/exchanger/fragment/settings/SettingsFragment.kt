/*
 * Builds the settings screen from an XML preference resource, then wires each entry by its key.
 * Each entry gets a current-value summary, a telemetry event on click and, where needed, a change
 * handler: theme and language rebuild the activity, and grouping is pushed to the settings view
 * model. Billing and consent state come from view models shared with the host activity and are
 * observed with the view's lifecycle, so the status and consent entries update live. The
 * preferences must be inflated in onCreate before onViewCreated looks them up, because every
 * lookup uses !! and a missing key crashes the screen.
 */
package net.torvitec.exchanger.fragment.settings

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

import java.text.SimpleDateFormat
import java.time.Instant

import net.torvitec.domain.entity.billing.entitlement.EntitlementType
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.ExternalCommunicationManager
import net.torvitec.exchanger.activity.ExternalResourceManager
import net.torvitec.exchanger.activity.viewmodel.BillingViewModel
import net.torvitec.exchanger.activity.viewmodel.ConsentViewModel
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.config.IconConfig
import net.torvitec.exchanger.config.IconConfigData
import net.torvitec.exchanger.domain.entity.settings.Language
import net.torvitec.exchanger.domain.entity.settings.ListStyle
import net.torvitec.exchanger.domain.entity.settings.ThemeType
import net.torvitec.exchanger.domain.entity.settings.TimeFormat
import net.torvitec.exchanger.infrastructure.IconicsDrawableFactory
import net.torvitec.exchanger.infrastructure.ThemeMapping
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import net.torvitec.exchanger.infrastructure.system.service.LogService
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.localization.LocalizedPreferenceFragmentCompat
import net.torvitec.exchanger.telemetry.TelemetryService
import net.torvitec.exchanger.util.misc.EnumHelper
import net.torvitec.exchanger.utils.PackageUtils

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : LocalizedPreferenceFragmentCompat() {

    private val telemetryService: TelemetryService by inject()

    private val externalCommunicationManager: ExternalCommunicationManager by inject()

    /**
     * Activity-scoped, so this fragment sees the same entitlement and consent state the activity
     * loaded, while settingsViewModel belongs to this fragment alone.
     */
    private val billingViewModel: BillingViewModel by activityViewModel()

    private val consentViewModel: ConsentViewModel by activityViewModel()

    private val settingsViewModel: SettingsViewModel by viewModel()

    /**
     * Used only to record errors from the privacy options form.
     */
    private val logService: LogService = AndroidLogService.of(SettingsFragment::class)

    /**
     * The preference tree is built here rather than in onCreatePreferences, so it already exists
     * when onViewCreated runs the findPreference calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.preferences)
    }

    /**
     * Observers below are bound to viewLifecycleOwner, so they can only be registered once the
     * view exists, which is why all wiring happens here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.screen_title_settings)

        // Icons run first and look up every key. The consent entry is only hidden, never taken out
        // of the tree, so findPreference still finds it and the !! in setupIcon holds.
        setupIcons()
        setupTheme()
        setupLanguage()
        setupTimeFormat()
        setupListStyle()
        setupGrouping()
        setupAutomaticRefresh()
        setupTouchFeedback()

        setupPrivacyPolicy()
        setupDataProtectionConsent()
        setupDisclaimer()
        setupFrequentlyAskedQuestions()
        setupContactUs()

        setupAppVersion()
        setupAppStatus()
    }

    /**
     * Logged on every resume, so returning from an external page or a recreated activity counts as
     * another screen view.
     */
    override fun onResume() {
        super.onResume()
        telemetryService.logScreenView("Settings")
    }

    /**
     * Must be overridden because PreferenceFragmentCompat declares it abstract; it stays empty
     * because onCreate already adds the preferences.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}

    /**
     * The list value is stored as the enum constant's name, so the XML entry values must match
     * ThemeType names for the parse below to find them.
     */
    private fun setupTheme() {
        val fragment = this
        // Throws ClassCastException if the XML declares this key as anything other than a
        // ListPreference.
        val theme = findPreference<Preference>("preference.theme")!! as ListPreference
        val themeType = settingsViewModel.getThemeType()

        theme.value = themeType.name
        theme.summary = themeType.toLocalizedName()
        // Returning false marks the click as unhandled, so the preference still opens its
        // selection dialog after the event is logged.
        theme.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedDarkTheme)
            false
        }
        // An unknown name falls back to the configured default theme instead of failing. Night
        // mode is set app-wide before the activity is recreated, so the rebuilt activity starts in
        // the new mode.
        theme.setOnPreferenceChangeListener { p, value ->
            val newThemeType = EnumHelper.valueOfOrFallback(value as String, AppConfig.SettingsConfig.defaultThemeType)
            AppCompatDelegate.setDefaultNightMode(ThemeMapping.toMode(newThemeType))

            p.summary = newThemeType.toLocalizedName()

            val activity = fragment.requireActivity()
            activity.recreate()

            // Returning true lets the preference persist the chosen value.
            true
        }
    }

    /**
     * Nothing here applies the language. The handler only updates the summary and recreates the
     * activity, and returning true lets the new value be stored.
     */
    private fun setupLanguage() {
        val language = findPreference<Preference>("preference.language")!!
        language.summary = settingsViewModel.getLanguage().toLocalizedName()
        language.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedLanguage)
            false
        }
        language.setOnPreferenceChangeListener { p, value ->
            val newLanguage = EnumHelper.valueOfOrFallback(value as String, AppConfig.SettingsConfig.defaultLanguage)
            p.summary = newLanguage.toLocalizedName()
            requireActivity().recreate()
            true
        }
    }

    /**
     * No recreate follows a change, so the new format takes effect only where other code reads the
     * stored value.
     */
    private fun setupTimeFormat() {
        val timeFormat = findPreference<Preference>("preference.time.format")!!
        timeFormat.summary = settingsViewModel.getTimeFormat().toLocalizedName()
        timeFormat.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedTimeFormat)
            false
        }
        timeFormat.setOnPreferenceChangeListener { p, value ->
            val newTimeFormat = EnumHelper.valueOfOrFallback(value as String, AppConfig.SettingsConfig.defaultTimeFormat)
            p.summary = newTimeFormat.toLocalizedName()
            true
        }
    }

    /**
     * Same pattern as the time format: the summary is refreshed and the value is persisted by
     * returning true.
     */
    private fun setupListStyle() {
        val listStyle = findPreference<Preference>("preference.list.style")!!
        listStyle.summary = settingsViewModel.getListStyle().toLocalizedName()
        listStyle.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedListStyle)
            false
        }
        listStyle.setOnPreferenceChangeListener { p, value ->
            val newListStyle = EnumHelper.valueOfOrFallback(value as String, AppConfig.SettingsConfig.defaultListStyle)
            p.summary = newListStyle.toLocalizedName()
            true
        }
    }

    /**
     * The value arrives as a Boolean, so this key must be a two-state preference. It is both
     * persisted and forwarded to the view model.
     */
    private fun setupGrouping() {
        val grouping = findPreference<Preference>("preference.grouping")!!
        grouping.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedDigitGrouping)
            false
        }
        grouping.setOnPreferenceChangeListener { _, value ->
            settingsViewModel.setGroupingEnabled(value as Boolean)
            true
        }
    }

    /**
     * Stored entirely by the preference itself; only the click is observed here.
     */
    private fun setupAutomaticRefresh() {
        val automaticRefresh = findPreference<Preference>("preference.automatic.sync")!!
        automaticRefresh
            .setOnPreferenceClickListener {
                telemetryService.logCustomEvent(CustomEventName.SettingClickedAutomaticRefresh)
                false
            }
    }

    private fun setupTouchFeedback() {
        val touchFeedback = findPreference<Preference>("preference.vibrate")!!
        touchFeedback.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedTouchFeedback)
            false
        }
    }

    /**
     * Returning true consumes the click, since the page is opened externally instead of by the
     * preference.
     */
    private fun setupPrivacyPolicy() {
        val privacyPolicy = findPreference<Preference>("preference.privacy.policy")!!
        privacyPolicy.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedPrivacyPolicy)

            val activity = requireActivity()
            ExternalResourceManager.openPrivacyPolicy(activity)
            true
        }
    }

    /**
     * The entry opens the consent platform's privacy options form; a failure only logs its code
     * and message, and nothing is shown to the user.
     */
    private fun setupDataProtectionConsent() {
        val dataProtectionConsent = findPreference<Preference>("preference.data.protection.consent")!!
        dataProtectionConsent.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedDataProtectionConsent)

            val activity = requireActivity()
            UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
                if (formError != null) {
                    logService.warn(String.format("%s: %s", formError.errorCode, formError.message))
                }
            }

            true
        }

        // Only show the consent entry when privacy options are required
        consentViewModel.privacyOptionsRequirementStatus.observe(viewLifecycleOwner) { status ->
            dataProtectionConsent.isVisible =
                status == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        }
    }

    private fun setupDisclaimer() {
        val disclaimer = findPreference<Preference>("preference.disclaimer")!!
        disclaimer.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedDisclaimer)

            val activity = requireActivity()
            ExternalResourceManager.openDisclaimer(activity)
            true
        }
    }

    private fun setupFrequentlyAskedQuestions() {
        val frequentlyAskedQuestions = findPreference<Preference>("preference.frequently.asked.questions")!!
        frequentlyAskedQuestions.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedFaq)

            val activity = requireActivity()
            ExternalResourceManager.openFaq(activity)
            true
        }
    }

    /**
     * The entitlement is read from the LiveData at click time, so it is null if billing has not
     * posted a value yet, and it is passed on as is.
     */
    private fun setupContactUs() {
        val contactUs = findPreference<Preference>("preference.contact.us")!!
        contactUs.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedContactUs)

            val entitlement = billingViewModel.entitlementLiveData.value
            val locale = this.locale()
            val activity = requireActivity()
            externalCommunicationManager.emailDeveloper(activity, locale, entitlement)
            true
        }
    }

    /**
     * The summary shows the installed versionName; the click opens the store page.
     */
    private fun setupAppVersion() {
        val appVersion = findPreference<Preference>("preference.app.version")!!
        appVersion.summary = PackageUtils.INSTANCE.getPackageInfo(requireActivity()).versionName
        appVersion.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedAppVersion)

            val activity = requireActivity()
            ExternalResourceManager.openGooglePlay(activity)
            true
        }
    }

    /**
     * The summary starts as ad-supported and is replaced as soon as the entitlement LiveData
     * emits.
     */
    private fun setupAppStatus() {
        val fragment = this
        val appStatus = findPreference<Preference>("preference.app.status")!!
        appStatus.setSummary(R.string.preferences_title_app_status_ad_supported)
        appStatus.setOnPreferenceClickListener {
            telemetryService.logCustomEvent(CustomEventName.SettingClickedAppStatus)
            false
        }

        // The when is used as an expression over an enum, so it must cover every constant; adding
        // an EntitlementType breaks compilation until it is mapped here. Uninitialized and Unknown
        // share one text.
        billingViewModel.entitlementLiveData.observe(viewLifecycleOwner, { entitlement ->
            val id = when (entitlement.entitlementType) {
                EntitlementType.Uninitialized,
                EntitlementType.Unknown -> R.string.preferences_title_app_status_unknown

                EntitlementType.AdSupported -> R.string.preferences_title_app_status_ad_supported
                EntitlementType.DonateVersion -> R.string.preferences_title_app_status_donate_version
                EntitlementType.RemoveAdsPurchased -> R.string.preferences_title_app_status_remove_ads_purchased
                EntitlementType.RemoveAdsConsumed -> R.string.preferences_title_app_status_remove_ads_consumed
            }
            appStatus.summary = fragment.createEntitlementMessage(id, entitlement.expiryTime)
        })
    }

    /**
     * Without an expiry the status string is returned as is. Otherwise the expiry is formatted
     * with the localized short date pattern and passed as the format argument, so the resource
     * must carry a placeholder for it.
     */
    private fun createEntitlementMessage(id: Int, expiryInstant: Instant?): String {
        return if (expiryInstant == null) {
            resources.getString(id)
        } else {
            val shortFormat = resources.getString(R.string.short_date_format)
            // DateFormat.format accepts a Number as epoch milliseconds, and the date is rendered
            // in the device's default time zone and the fragment's locale.
            val shortDate = SimpleDateFormat(shortFormat, locale()).format(expiryInstant.toEpochMilli())
            resources.getString(id, shortDate)
        }
    }

    /**
     * The bottom navigation key gets an icon but no other wiring in this class.
     */
    private fun setupIcons() {
        setupIcon("preference.theme", IconConfig.Settings.theme)
        setupIcon("preference.language", IconConfig.Settings.language)
        setupIcon("preference.time.format", IconConfig.Settings.timeFormat)
        setupIcon("preference.list.style", IconConfig.Settings.listStyle)
        setupIcon("preference.grouping", IconConfig.Settings.grouping)
        setupIcon("preference.bottom.navigation", IconConfig.Settings.bottomNavigation)
        setupIcon("preference.automatic.sync", IconConfig.Settings.automaticSync)
        setupIcon("preference.vibrate", IconConfig.Settings.vibrate)

        setupIcon("preference.app.version", IconConfig.Settings.appVersion)
        setupIcon("preference.app.status", IconConfig.Settings.appStatus)

        setupIcon("preference.privacy.policy", IconConfig.Settings.privacyPolicy)
        setupIcon("preference.data.protection.consent", IconConfig.Settings.dataProtectionConsent)
        setupIcon("preference.disclaimer", IconConfig.Settings.disclaimer)
        setupIcon("preference.frequently.asked.questions", IconConfig.Settings.frequentlyAskedQuestions)
        setupIcon("preference.contact.us", IconConfig.Settings.contactUs)
    }

    /**
     * Icons are tinted with the theme's colorSecondary, resolved from the activity's theme.
     */
    private fun setupIcon(key: String, iconConfigData: IconConfigData) {
        val preference = findPreference<Preference>(key)
        preference!!.icon = IconicsDrawableFactory.create(requireActivity(), iconConfigData, R.attr.colorSecondary)
    }

    /**
     * Maps a constant to the array entry at its declaration position. For example, the third
     * Language constant has index 2 and shows the third string. The array order must therefore
     * match the enum order, and a shorter array throws an out-of-bounds error.
     */
    private fun Language.toLocalizedName() = resources.getStringArray(R.array.preferences_values_language)[Language.values().indexOf(this)]

    private fun ThemeType.toLocalizedName() = resources.getStringArray(R.array.preferences_values_theme)[ThemeType.values().indexOf(this)]

    private fun TimeFormat.toLocalizedName() = resources.getStringArray(R.array.preferences_values_time_format)[TimeFormat.values().indexOf(this)]

    private fun ListStyle.toLocalizedName() = resources.getStringArray(R.array.preferences_values_list_style)[ListStyle.values().indexOf(this)]
}
