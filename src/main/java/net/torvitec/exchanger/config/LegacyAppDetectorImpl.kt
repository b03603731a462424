/*
 * Looks up a fixed package name through PackageManager and treats NameNotFoundException as the
 * package being absent.
 */
package net.torvitec.exchanger.config

import android.content.Context
import android.content.pm.PackageManager

class LegacyAppDetectorImpl(private val context: Context) : LegacyAppDetector {

    private val packageName = "net.torvitec.exchanger.nonfree"

    /**
     * Queried again on every read. MATCH_UNINSTALLED_PACKAGES also counts apps that were removed
     * but kept their data.
     */
    override val isPackageFound: Boolean
        get() = try {
            context.packageManager.getPackageInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES)
            true
        }
        catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
