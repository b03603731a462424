/*
 * Routes each MainActivityUiEvent to its action, with the activity as context. A purchase request
 * goes to the billing view model, while opening Google Play, sharing the app and composing an
 * email go to utility objects.
 */
package net.torvitec.exchanger

import kotlinx.coroutines.flow.FlowCollector

import net.torvitec.exchanger.ui.common.viewmodel.MainActivityUiEvent
import net.torvitec.exchanger.utils.CommunicationUtils
import net.torvitec.exchanger.utils.ExternalResourceUtils

internal class UiEventCollector(
    private val owner: ExchangerActivity,
    private val activity: ExchangerActivity
) : FlowCollector<MainActivityUiEvent> {

    override suspend fun emit(value: MainActivityUiEvent) {
        when (value) {
            MainActivityUiEvent.InitiatePurchase -> {
                owner.billingViewModel.onRemoveAdsClicked(activity)
            }
            MainActivityUiEvent.OpenGooglePlay -> {
                ExternalResourceUtils.openGooglePlay(activity)
            }
            MainActivityUiEvent.ShareApp -> {
                CommunicationUtils.shareApp(activity)
            }
            is MainActivityUiEvent.ComposeEmail -> {
                // ComposeEmail is the only event here that carries data, and its locale and
                // entitlement are passed straight through.
                CommunicationUtils.emailDeveloper(activity, value.locale, value.entitlement)
            }
        }
    }
}
