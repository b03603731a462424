/*
 * Receives settings UI events from a flow and performs the matching outside action: opening a web
 * page, showing privacy options through the consent view model, starting an email, or opening
 * Google Play. Page locations, locale and entitlement are fixed when the collector is built, so
 * changing them needs a new collector. An ActivityNotFoundException from any branch is swallowed,
 * so collection goes on with the next event.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

import android.content.ActivityNotFoundException
import kotlinx.coroutines.flow.FlowCollector
import net.torvitec.exchanger.ExchangerActivity
import net.torvitec.exchanger.domain.model.billing.UserEntitlement
import net.torvitec.exchanger.ui.common.viewmodel.ConsentViewModel
import net.torvitec.exchanger.ui.feature.settings.SettingsUiEvent
import net.torvitec.exchanger.utils.CommunicationUtils
import net.torvitec.exchanger.utils.ExternalResourceUtils
import net.torvitec.exchanger.utils.WebBrowserUtils
import java.util.Locale

/**
 * Every value here is captured once at construction; emit reads them but never changes them.
 */
internal class SettingsScreenKtSettingsEventCollector<T>(
    private val activity: ExchangerActivity,
    private val privacyPolicyLocation: String,
    private val consentViewModel: ConsentViewModel,
    private val disclaimerLocation: String,
    private val faqLocation: String,
    private val locale: Locale,
    private val userEntitlement: UserEntitlement
) : FlowCollector<SettingsUiEvent> {
    override suspend fun emit(value: SettingsUiEvent) {
        val exchangerActivity: ExchangerActivity = activity
        // Only ActivityNotFoundException is caught; any other exception leaves emit, propagates to
        // the code collecting the flow and ends that collection.
        try {
            // Three events open the browser, each at its own captured location, while the email
            // event passes the captured locale and entitlement to CommunicationUtils; no branch
            // returns a value, so emit produces nothing beyond the side effect.
            when (value) {
                is SettingsUiEvent.OpenPrivacyPolicy ->
                    WebBrowserUtils.openBrowser(exchangerActivity, privacyPolicyLocation)

                is SettingsUiEvent.ShowDataProtectionConsent ->
                    consentViewModel.showPrivacyOptions(exchangerActivity)

                is SettingsUiEvent.OpenDisclaimer ->
                    WebBrowserUtils.openBrowser(
                        exchangerActivity,
                        disclaimerLocation
                    )

                is SettingsUiEvent.OpenFrequentlyAskedQuestions ->
                    WebBrowserUtils.openBrowser(
                        exchangerActivity,
                        faqLocation
                    )

                is SettingsUiEvent.ComposeEmail ->
                    CommunicationUtils.emailDeveloper(
                        exchangerActivity,
                        locale,
                        userEntitlement
                    )

                is SettingsUiEvent.OpenGooglePlay ->
                    ExternalResourceUtils.openGooglePlay(exchangerActivity)
            }
        } catch (ignored: ActivityNotFoundException) {
            // No app on the device can handle the requested action
        }
    }
}
