/*
 * Each function builds one helper around the activity and suspends in its invoke call, so the
 * calling effect stays busy until that helper returns.
 */
package net.torvitec.exchanger

import androidx.compose.runtime.mutableStateOf
import com.android.billingclient.api.Purchase
import net.torvitec.exchanger.consent.ConsentState
import net.torvitec.exchanger.ui.common.viewmodel.ActivityViewModel

// The effects ExchangerActivity starts from its composition; each runs until its LaunchedEffect is
// cancelled or restarted.

/**
 * Collects the activity view model's UI events (purchase, share, e-mail, Play Store) for as long
 * as the composition lives.
 */
internal suspend fun launchStartupEffect(activity: ExchangerActivity, activityVM: ActivityViewModel) {
    UiEventLoop(activity, activity)()
}

/**
 * Shows the consent form when the consent status is REQUIRED.
 */
internal suspend fun launchConsentEffect(activity: ExchangerActivity, activityVM: ActivityViewModel, consentState: ConsentState) {
    // The state holder is created here from the value at launch and nothing shown updates it, so a
    // new consentState reaches the gate only when the effect restarts.
    ConsentFormGate(activity, activity, mutableStateOf(consentState))()
}

/**
 * Consumes the first expired purchase, if any, and asks for the expired-pass dialog.
 */
internal suspend fun ExchangerActivity.launchPurchaseEffect(
    expiredPurchases: List<Purchase>?,
    activityVM: ActivityViewModel,
    onShowAnnualPassExpiredDialog: (Boolean) -> Unit
) {
    val showExpiredDialog = mutableStateOf(false)
    ExpiredPurchaseCheck(mutableStateOf(expiredPurchases), this, showExpiredDialog)()
    // The flag is read once, after the check returns, so the callback fires at most once per
    // launch and only with true.
    if (showExpiredDialog.value) {
        onShowAnnualPassExpiredDialog(true)
    }
}
