/*
 * Bundles a list of rates with an optional warning for the rates service.
 */
package net.torvitec.exchanger.rates.service

import net.torvitec.exchanger.application.domain.Rate
import net.torvitec.exchanger.application.service.RatesServiceWarning

/**
 * With no arguments, this gives an empty rate list and a null warning.
 */
internal data class RatesResult(
        val rates: List<Rate> = emptyList(),
        val warning: RatesServiceWarning? = null)
