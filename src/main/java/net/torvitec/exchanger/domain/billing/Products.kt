/*
 * Holds the one-year remove-ads product, its duration read from AppConfig.
 */
package net.torvitec.exchanger.domain.billing

import net.torvitec.exchanger.config.AppConfig

object Products {
    val RemoveAdsOneYear = Product(sku = "premium.pass.one.year", iabRequestCode = 1337, duration = AppConfig.removeAdsOneYearDuration)
}
