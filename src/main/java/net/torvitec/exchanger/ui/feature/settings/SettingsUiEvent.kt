/*
 * Lists the one-off actions the settings screen can request; because the class is sealed and each
 * action is a singleton object, a when over them can cover every case.
 */
package net.torvitec.exchanger.ui.feature.settings

sealed class SettingsUiEvent {
    data object ShowDataProtectionConsent : SettingsUiEvent()

    data object ComposeEmail : SettingsUiEvent()

    data object OpenGooglePlay : SettingsUiEvent()

    data object OpenFrequentlyAskedQuestions : SettingsUiEvent()

    data object OpenPrivacyPolicy : SettingsUiEvent()

    data object OpenDisclaimer : SettingsUiEvent()
}
