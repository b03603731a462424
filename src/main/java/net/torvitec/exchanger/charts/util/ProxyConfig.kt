/*
 * Asks the JVM default ProxySelector for the URI's proxies and sets the first as Fuel's global
 * proxy, or null if the list is empty.
 */
package net.torvitec.exchanger.charts.util

import com.github.kittinunf.fuel.core.FuelManager
import java.net.ProxySelector
import java.net.URI

object ProxyConfig {

    fun configure(uri: URI) {
        val proxyList = ProxySelector.getDefault().select(uri)
        val proxy = proxyList.firstOrNull()
        FuelManager.instance.proxy = proxy
    }
}
