/*
 * Names dotted string keys as constants, grouped by prefix: keypad state, chart mode and range,
 * banknote code and index, base and quote codes, and rate mode. Every value is distinct, so no two
 * of these constants share a key.
 */
package net.torvitec.exchanger.domain

object Argument {
    val keypadMode                              = "keypad.mode"
    val keypadCurrency                          = "keypad.currency"
    val keypadChanged                           = "keypad.changed"
    val keypadBaseCurrency                      = "keypad.base.currency"
    val keypadQuoteCurrency                     = "keypad.quote.currency"
    val keypadValue                             = "keypad.value"
    val keypadResetState                        = "keypad.reset.state"
    val chartMode                               = "chart.mode"
    val chartRange                              = "chart.range"
    val banknotesCode                           = "banknotes.code"
    val banknotesIndex                          = "banknotes.index"
    val baseCode                                = "base.code"
    val quoteCode                               = "quote.code"
    val rateMode                                = "rate.mode"
}
