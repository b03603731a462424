/*
 * Backs the settings screen by exposing stored preferences as flows and writing changes made on
 * the screen back to storage. Each preference flow is taken once from its get-interactor when the
 * view model is built, and changes go back through the matching save-interactor. Each click
 * handler launches a coroutine in viewModelScope that logs a custom analytics event first. After
 * the log call returns, most handlers either save a new value or emit a one-shot SettingsUiEvent
 * that the screen collects to navigate or open outside content. Time format and digit grouping are
 * only saved here, not exposed as flows.
 */
package net.torvitec.exchanger.ui.feature.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import net.torvitec.exchanger.application.interactor.settings.GetAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.application.interactor.settings.GetColourPaletteInteractor
import net.torvitec.exchanger.application.interactor.settings.GetDarkThemeInteractor
import net.torvitec.exchanger.application.interactor.settings.GetLanguageInteractor
import net.torvitec.exchanger.application.interactor.settings.GetStartScreenInteractor
import net.torvitec.exchanger.application.interactor.settings.GetVibrateEnabledInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveColourPaletteInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveDarkThemeInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveDigitGroupingModeInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveHapticFeedbackEnabledInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveLanguageInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveStartScreenInteractor
import net.torvitec.exchanger.application.interactor.settings.SaveTimeFormatInteractor
import net.torvitec.exchanger.domain.model.settings.ColourPalette
import net.torvitec.exchanger.domain.model.settings.DarkTheme
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode
import net.torvitec.exchanger.domain.model.settings.Language
import net.torvitec.exchanger.domain.model.settings.StartScreen
import net.torvitec.exchanger.domain.model.settings.TimeFormat
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.telemetry.AnalyticsService
import net.torvitec.exchanger.utils.PackageUtils

/**
 * Get-interactors are plain constructor parameters because each is called only once, in a property
 * initializer. The save-interactors and the analytics service are kept as properties because the
 * click handlers call them later.
 */
class SettingsViewModel(
    private val application: Application,
    private val analyticsService: AnalyticsService,
    getColourPaletteInteractor: GetColourPaletteInteractor,
    private val saveColourPaletteInteractor: SaveColourPaletteInteractor,
    getDarkThemeInteractor: GetDarkThemeInteractor,
    private val saveDarkThemeInteractor: SaveDarkThemeInteractor,
    getLanguageInteractor: GetLanguageInteractor,
    private val saveLanguageInteractor: SaveLanguageInteractor,
    private val saveTimeFormatInteractor: SaveTimeFormatInteractor,
    private val saveDigitGroupingModeInteractor: SaveDigitGroupingModeInteractor,
    getAutomaticSyncEnabledInteractor: GetAutomaticSyncEnabledInteractor,
    private val saveAutomaticSyncEnabledInteractor: SaveAutomaticSyncEnabledInteractor,
    getVibrateEnabledInteractor: GetVibrateEnabledInteractor,
    private val saveHapticFeedbackEnabledInteractor: SaveHapticFeedbackEnabledInteractor,
    getStartScreenInteractor: GetStartScreenInteractor,
    private val saveStartScreenInteractor: SaveStartScreenInteractor
) : AndroidViewModel(application) {

    /**
     * With no replay, an event emitted while nothing collects is not kept. The one-slot buffer
     * lets tryEmit hand an event to a slow collector without suspending. If that slot is still
     * full, tryEmit returns false, and none of the handlers check that result.
     */
    val uiEvent = MutableSharedFlow<SettingsUiEvent>(
        extraBufferCapacity = 1
    )

    /**
     * Each flow is obtained once, at construction, so every collector of a property shares the
     * same Flow instance returned by its interactor.
     */
    val colourPalette: Flow<ColourPalette> = getColourPaletteInteractor()
    val darkTheme: Flow<DarkTheme> = getDarkThemeInteractor()
    val language: Flow<Language> = getLanguageInteractor()
    val automaticSync: Flow<Boolean> = getAutomaticSyncEnabledInteractor()
    val vibrateEnabled: Flow<Boolean> = getVibrateEnabledInteractor()
    val startScreen: Flow<StartScreen> = getStartScreenInteractor()

    /**
     * Package info is read on first access and cached for the life of the view model, and a null
     * versionName becomes empty text.
     */
    val appVersion: String by lazy {
        PackageUtils.INSTANCE.getPackageInfo(application).versionName.orEmpty()
    }

    /**
     * Only logs the click, with no save or UI event.
     */
    fun onAppStatusClicked() {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedAppStatus)
        }
    }

    /**
     * The OpenGooglePlay event is emitted only after the analytics call returns, inside the same
     * coroutine. Opening the store is left to whatever collects uiEvent.
     */
    fun onAppVersionClicked() {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedAppVersion)
            uiEvent.tryEmit(SettingsUiEvent.OpenGooglePlay)
        }
    }

    /**
     * The new toggle state is saved as passed in; the change then reaches the screen through the
     * automaticSync flow, not through a UI event.
     */
    fun onAutomaticSyncClicked(enabled: Boolean) {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedAutomaticRefresh)
            saveAutomaticSyncEnabledInteractor(enabled)
        }
    }

    fun onColourPaletteClicked(palette: ColourPalette) {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedColourPalette)
            saveColourPaletteInteractor(palette)
        }
    }

    /**
     * Composing the email is left to the collector of uiEvent; no data travels with the event.
     */
    fun onContactUsClicked() {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedContactUs)
            uiEvent.tryEmit(SettingsUiEvent.ComposeEmail)
        }
    }

    fun onDarkThemeClicked(theme: DarkTheme) {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedDarkTheme)
            saveDarkThemeInteractor(theme)
        }
    }

    /**
     * Shows the consent UI through a one-shot event rather than saving any value here.
     */
    fun onDataProtectionConsentClicked() {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedDataProtectionConsent)
            uiEvent.tryEmit(SettingsUiEvent.ShowDataProtectionConsent)
        }
    }

    fun onDisclaimerClicked() {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedDisclaimer)
            uiEvent.tryEmit(SettingsUiEvent.OpenDisclaimer)
        }
    }

    fun onFrequentlyAskedQuestionsClicked() {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedFaq)
            uiEvent.tryEmit(SettingsUiEvent.OpenFrequentlyAskedQuestions)
        }
    }

    /**
     * The switch's Boolean is turned into a DigitGroupingMode by fromBoolean before saving,
     * because the save interactor takes the mode type.
     */
    fun onGroupingModeClicked(enabled: Boolean) {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedDigitGrouping)
            val mode = DigitGroupingMode.fromBoolean(enabled)
            saveDigitGroupingModeInteractor(mode)
        }
    }

    /**
     * Saving the language goes through the same path as the other preferences, and the new value
     * reaches the screen through the language flow.
     */
    fun onLanguageClicked(language: Language) {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedLanguage)
            saveLanguageInteractor(language)
        }
    }

    fun onPrivacyPolicyClicked() {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedPrivacyPolicy)
            uiEvent.tryEmit(SettingsUiEvent.OpenPrivacyPolicy)
        }
    }

    /**
     * The chosen start screen is saved through the interactor, and no navigation happens here.
     */
    fun onStartScreenClicked(screen: StartScreen) {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedStartScreen)
            saveStartScreenInteractor(screen)
        }
    }

    /**
     * Saved without a matching flow in this class, so the screen cannot read the current format
     * from this view model.
     */
    fun onTimeFormatClicked(format: TimeFormat) {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedTimeFormat)
            saveTimeFormatInteractor(format)
        }
    }

    /**
     * The toggle that the screen reads through vibrateEnabled is written back through the
     * haptic-feedback save interactor and logged as a touch-feedback click.
     */
    fun onVibrateClicked(enabled: Boolean) {
        viewModelScope.launch {
            analyticsService.logCustomEvent(CustomEventName.SettingClickedTouchFeedback)
            saveHapticFeedbackEnabledInteractor(enabled)
        }
    }
}
