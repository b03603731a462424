/*
 * Installs the default ProxySelector's first proxy for a URI, or null when it lists none, as
 * Fuel's shared client proxy.
 */
package net.torvitec.exchanger.infrastructure.charts.util

import com.github.kittinunf.fuel.core.FuelManager

import java.net.ProxySelector
import java.net.URI

object ProxyConfig {

    fun configure(uri: URI) {
        val proxy = ProxySelector.getDefault().select(uri).firstOrNull()
        FuelManager.instance.proxy = proxy
    }
}
