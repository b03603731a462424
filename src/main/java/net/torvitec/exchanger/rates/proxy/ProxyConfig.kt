/*
 * Points the shared FuelManager at the first proxy the JVM's default selector returns for the URI,
 * or null if none.
 */
package net.torvitec.exchanger.rates.proxy

import com.github.kittinunf.fuel.core.FuelManager

import java.net.ProxySelector
import java.net.URI

object ProxyConfig {

    fun configure(uri: URI) {
        val proxies = ProxySelector.getDefault().select(uri)
        val proxy = proxies.firstOrNull()

        FuelManager.instance.proxy = proxy
    }
}
