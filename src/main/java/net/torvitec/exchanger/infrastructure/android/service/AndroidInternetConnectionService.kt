/*
 * Answers whether the device's default network offers internet access. It asks ConnectivityManager
 * for the active network, then for that network's capabilities, and treats a missing answer at
 * either step as offline.
 */
package net.torvitec.exchanger.infrastructure.android.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import net.torvitec.exchanger.infrastructure.system.service.InternetConnectionService

class AndroidInternetConnectionService(private val context: Context) : InternetConnectionService {

    /**
     * True when the default network says it reaches the internet. It need not be validated yet, so
     * a network that is still being checked, or sits behind a captive portal, counts as available
     * and the request itself finds out.
     */
    override fun isAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null when no network is active, which counts as no connection.
        val network = manager.activeNetwork ?: return false
        // Null when the system no longer knows the network, for example after it dropped between
        // the two calls.
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
