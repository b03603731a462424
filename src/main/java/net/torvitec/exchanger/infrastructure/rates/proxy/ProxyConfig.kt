/*
 * Points the shared Fuel client's proxy at the system's first proxy for a URI, or none.
 */
package net.torvitec.exchanger.infrastructure.rates.proxy

import com.github.kittinunf.fuel.core.FuelManager
import java.net.ProxySelector
import java.net.URI

object ProxyConfig {
    fun configure(uri: URI) {
        val proxies = ProxySelector.getDefault().select(uri)
        FuelManager.instance.proxy = proxies.firstOrNull()
    }
}
