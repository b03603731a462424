/*
 * Builds the app's share and developer-feedback intents and launches each one through a system
 * chooser on the given context. The feedback email gathers diagnostics into its body: device name,
 * OS release and API level, screen metrics from DisplayUtils, app version name and code, locale,
 * and a status line derived from the user's entitlement. Package details are read through branches
 * on the API level, because the newer calls are only available on recent releases.
 */
package net.torvitec.exchanger.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import java.time.format.DateTimeFormatter
import java.util.Locale

import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.billing.UserEntitlement

object CommunicationUtils {
    /**
     * Looks up this app's own package with no flags, using the PackageInfoFlags overload on
     * Tiramisu and later and the int-flag overload before that.
     */
    private fun getPackageInfo(context: Context): PackageInfo {
        val packageManager = context.packageManager
        val packageName = context.packageName

        return when {
            SdkUtils.INSTANCE.isGreaterThanOrEqualToApiLevel(Build.VERSION_CODES.TIRAMISU) ->
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            else ->
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, 0)
        }
    }

    /**
     * From P onward the full long version code is read; older releases only expose the int
     * versionCode, which is widened to Long.
     */
    private fun appVersionCode(context: Context): Long {
        val packageInfo = getPackageInfo(context)
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> packageInfo.longVersionCode
            else -> {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
        }
    }

    /**
     * versionName can be null, in which case a fixed placeholder is returned instead.
     */
    private fun appVersionName(context: Context): String =
        getPackageInfo(context).versionName ?: "???"

    /**
     * Null or empty input gives an empty string; otherwise only the first character is uppercased
     * and the rest is left untouched, so "samsung" becomes "Samsung".
     */
    private fun capitalize(text: String?) = when {
        text.isNullOrEmpty() -> ""
        text[0].isUpperCase() -> text
        else -> text.replaceFirstChar { it.uppercaseChar() }
    }

    private fun deviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker when the model already carries it: manufacturer "Google" with
        // model "Google Pixel" gives "Google Pixel", while "samsung" with "SM-G991B" gives
        // "Samsung SM-G991B". The prefix check is case-sensitive.
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    fun shareApp(context: Context) {
        val resources = context.resources
        val appName = resources.getString(R.string.app_name)
        val appUrl = appName + " - https://goo.gl/J9TF3y"

        val intent = IntentUtils.INSTANCE.createShare(appName, appUrl)
        val chooserTitle = resources.getString(R.string.chooser_title_share)

        context.startActivity(Intent.createChooser(intent, chooserTitle))
    }

    /**
     * Premium entitlements include their creation time formatted as an ISO instant, Standard maps
     * to a fixed label, and any other subtype falls back to "Unknown".
     */
    internal fun formatStatusLine(entitlement: UserEntitlement) =
        when (entitlement) {
            is UserEntitlement.Premium -> "Remove Ads (${DateTimeFormatter.ISO_INSTANT.format(entitlement.createdAt)})"
            is UserEntitlement.Standard -> "Ad Supported"
            else -> "Unknown"
        }

    fun emailDeveloper(context: Context, locale: Locale, entitlement: UserEntitlement) {
        val resources = context.resources

        val appName = resources.getString(R.string.app_name)

        val receiver = "developer@mail.example"
        val title = appName

        val display = DisplayUtils.INSTANCE.resolve(context)

        val deviceName = deviceName()
        val androidVersion = Build.VERSION.RELEASE
        val androidApi = Build.VERSION.SDK_INT

        val widthPx = display.pxWidth
        val heightPx = display.pxHeight
        val widthDp = display.dpWidth
        val heightDp = display.dpHeight
        val dpi = display.density

        val appVersionName = appVersionName(context)
        val appVersionCode = appVersionCode(context)

        // The body opens with blank lines and a separator, followed by one diagnostic field per
        // line; the status value is substituted afterwards through the placeholder.
        val text = """


-----

Device: $deviceName
Android: $androidVersion (API $androidApi)
Screen: ${widthPx}x$heightPx (${widthDp}x$heightDp@$dpi)
Version: $appVersionName ($appVersionCode)
Locale: $locale
Status: {{STATUS}}

""".replace("{{STATUS}}", formatStatusLine(entitlement))

        val email = IntentUtils.INSTANCE.createEmail(receiver, title, text)
        val chooserTitle = resources.getString(R.string.chooser_title_email)

        context.startActivity(Intent.createChooser(email, chooserTitle))
    }
}
