/*
 * Launches outgoing share and support-email intents through system choosers. A share sends the app
 * name plus a fixed link. A support email gets a body that opens with blank lines for the user's
 * message, then a diagnostics block with the device, Android release, screen metrics, app version,
 * locale and entitlement status. Private helpers read package info, format the device name and map
 * entitlement types to labels. No state is kept between calls.
 */
package net.torvitec.exchanger.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.torvitec.domain.entity.billing.entitlement.Entitlement
import net.torvitec.domain.entity.billing.entitlement.EntitlementType
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.screen.DisplayResolver
import net.torvitec.exchanger.utils.IntentUtils
import net.torvitec.exchanger.utils.SdkUtils

class ExternalCommunicationManager {

    fun shareApp(activity: Activity) {
        val resources = activity.resources

        val subject = resources.getString(R.string.app_name)
        val text = subject + " - https://link.example/app"

        val intent = IntentUtils.INSTANCE.createShare(subject, text)

        val title = resources.getString(R.string.chooser_title_share)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    fun emailDeveloper(activity: Activity, locale: Locale, entitlement: Entitlement) {
        val resources = activity.resources

        val subject = resources.getString(R.string.app_name)

        val display = DisplayResolver.resolve(activity = activity)

        // The leading blank lines leave room for the user to type above the dashed separator.
        val body = buildString {
            append("\n")
            append("\n")
            append("\n")
            append("-----")
            append("\n")
            append("\n")
            append("Device: ").append(deviceName()).append("\n")
            append("Android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")").append("\n")
            append("Screen: ").append(display.pxWidth).append("x").append(display.pxHeight).append(" (").append(display.dpWidth).append("x").append(display.dpHeight).append("@").append(display.density).append(")").append("\n")
            append("Version: ").append(appVersionName(activity = activity)).append(" (").append(appVersionCode(activity = activity)).append(")").append("\n")
            append("Locale: ").append(locale).append("\n")
            // A placeholder keeps the shared body independent of whether a purchase time exists;
            // one of the two branches below replaces it.
            append("{{STATUS}}")
            append("\n")
            append("\n")
        }

        val text = if (entitlement.purchaseTime != null) {
            // Locale.US keeps the digits and field order fixed whatever the user's locale is, and
            // Z appends the numeric offset of the default time zone.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US)
            body.replace("{{STATUS}}", "Status: ${statusAlias(entitlement.entitlementType)} (${format.format(Date(entitlement.purchaseTime!!.toEpochMilli()))})\n")
        } else {
            body.replace("{{STATUS}}", "Status: ${statusAlias(entitlement.entitlementType)}\n")
        }

        val intent = IntentUtils.INSTANCE.createEmail("support@contact.example", subject, text)

        val title = resources.getString(R.string.chooser_title_email)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    private fun appVersionName(activity: Activity) : String {
        // Falls back to "Unknown" because versionName can be null.
        return getPackageInfo(activity = activity).versionName ?: "Unknown"
    }

    private fun appVersionCode(activity: Activity): Long {
        // The compat call returns the full long version code on every API level.
        return PackageInfoCompat.getLongVersionCode(getPackageInfo(activity = activity))
    }

    private fun getPackageInfo(activity: Activity): PackageInfo {
        // On API 33 and above the PackageInfoFlags overload is used, and the int-flags overload
        // serves older releases; flags 0 request no extra data.
        return if (SdkUtils.INSTANCE.isGreaterThanOrEqualToApiLevel(Build.VERSION_CODES.TIRAMISU))
            activity.packageManager.getPackageInfo(activity.packageName, PackageManager.PackageInfoFlags.of(0))
        else
            activity.packageManager.getPackageInfo(activity.packageName, 0)
    }

    private fun deviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // The check is case-sensitive, so manufacturer "abc" with model "abc X1" yields "Abc X1",
        // while model "X1" yields "Abc X1" by joining the two.
        return if (model.startsWith(prefix = manufacturer)) {
            capitalize(s = model)
        } else {
            capitalize(s = manufacturer) + " " + model
        }
    }

    private fun capitalize(s: String?): String {
        return when {
            // Null or empty input becomes "", a leading uppercase character returns the input
            // unchanged, and otherwise only the first character is uppercased.
            s.isNullOrEmpty() -> ""
            Character.isUpperCase(s.first()) -> s
            else -> s.first().uppercaseChar() + s.substring(1)
        }
    }

    /**
     * The when is an expression, so each enum value must be mapped; these labels are what support
     * sees in the email.
     */
    private fun statusAlias(type: EntitlementType) = when(type) {
        EntitlementType.Uninitialized -> "Uninitialized"
        EntitlementType.AdSupported -> "Standard"
        EntitlementType.DonateVersion -> "Donate"
        EntitlementType.RemoveAdsPurchased -> "Upgrade"
        EntitlementType.RemoveAdsConsumed -> "Expiry"
        EntitlementType.Unknown -> "Unknown"
    }
}
