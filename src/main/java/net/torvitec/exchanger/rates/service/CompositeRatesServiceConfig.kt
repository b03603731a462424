/*
 * Settings for a composite rates service: one server URL per rate source, an access key for the
 * currency layer source, and connect and read timeouts.
 */
package net.torvitec.exchanger.rates.service

import org.joda.time.Duration

/**
 * As a data class, it offers value equality and copy for changing single fields.
 */
data class CompositeRatesServiceConfig(
        val currencyLayerServerUrl: String,
        val currencyLayerAccessKey: String,

        val yahooAllCurrenciesServerUrl: String,

        val yahooMiscellaneousServerUrl: String,

        val cnbcCommoditiesServerUrl: String,
        val yahooCommoditiesServerUrl: String,
        val gdaxServerUrl: String,
        val coinbaseServerUrl: String,
        val poloniexServerUrl: String,
        val connectTimeout: Duration,
        val readTimeout: Duration)
