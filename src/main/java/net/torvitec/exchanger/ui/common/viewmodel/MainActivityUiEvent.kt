/*
 * Defines the closed set of one-shot requests the main activity handles; only ComposeEmail carries
 * data, a locale and an entitlement.
 */
package net.torvitec.exchanger.ui.common.viewmodel

import java.util.Locale
import net.torvitec.exchanger.domain.model.billing.UserEntitlement

/**
 * One-shot UI events for the main activity.
 */
sealed class MainActivityUiEvent {
    data object InitiatePurchase : MainActivityUiEvent()
    data object ShareApp : MainActivityUiEvent()
    data object OpenGooglePlay : MainActivityUiEvent()
    data class ComposeEmail(val locale: Locale, val entitlement: UserEntitlement) : MainActivityUiEvent()
}
