/*
 * Builds the setup for the GDPR consent dialog library from a fixed list of ad and analytics
 * networks. The caller supplies the activity used to resolve the privacy policy resource, the
 * AdMob publisher id and the location checks. Every other dialog option is fixed here.
 */
package net.torvitec.exchanger.infrastructure

import androidx.appcompat.app.AppCompatActivity
import com.michaelflisar.gdprdialog.GDPRDefinitions
import com.michaelflisar.gdprdialog.GDPRLocationCheck
import com.michaelflisar.gdprdialog.GDPRNetwork
import com.michaelflisar.gdprdialog.GDPRSetup
import net.torvitec.exchanger.R

object GdprSetupFactory {

    /**
     * Networks listed in the consent dialog, spread into the GDPRSetup constructor.
     */
    private val networks = arrayOf(
            GDPRDefinitions.ADMOB,
            GDPRDefinitions.FAN,
            GDPRDefinitions.FIREBASE_ANALYTICS,
            GDPRDefinitions.FIREBASE_CRASH,
            GDPRDefinitions.MOPUB
            )

    fun create(activity: AppCompatActivity, admobPublisherId: String, checks: List<GDPRLocationCheck>): GDPRSetup {
        return GDPRSetup(*networks)
                .withForceSelection(true)
                .withPrivacyPolicy(activity, R.string.privacy_policy_location)
                .withCheckRequestLocation(*checks.toTypedArray())
                .withLoadAdMobNetworks(admobPublisherId)
                .withShortQuestion(true)
                .withShowPaidOrFreeInfoText(false)
                .withBottomSheet(true)
                .withNoToolbarTheme(true)
                .withCustomDialogTheme(R.style.ConsentBottomSheetTheme)
    }
}
