/*
 * Each name joins a fixed prefix for the kind of view with the enum name of the code, so the same
 * code always yields the same string on both screens.
 */
package net.torvitec.exchanger.activity

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair

/**
 * Shared-element transition names. ScreenManagerImpl registers a view of the leaving screen under
 * one of these names and the screen it opens gives its matching view the same name, so both sides
 * build the name here from the currency code (or the pair) the view shows.
 */
object TransitionName {

    fun toCurrencyImageTransitionName(code: Code) = "currency_image_${code.name}"

    fun toCurrencyButtonTransitionName(code: Code) = "currency_button_${code.name}"

    fun toCurrencyAuthorityTransitionName(code: Code) = "currency_authority_${code.name}"

    fun toCurrencyNameTransitionName(code: Code) = "currency_name_${code.name}"

    fun toCurrencyValueTransitionName(code: Code) = "currency_value_${code.name}"

    fun toCurrencyAmountTransitionName(code: Code) = "currency_amount_${code.name}"

    /**
     * Base comes before quote, so EUR/USD gives currency_rate_EUR_USD, and USD/EUR gives a
     * different name that will not pair with it.
     */
    fun toCurrencyRateTransitionName(pair: CodePair) = "currency_rate_${pair.base.name}_${pair.quote.name}"
}
