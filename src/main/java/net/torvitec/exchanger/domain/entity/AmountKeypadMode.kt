/*
 * Lists the three keypad modes: favorites, or the converter's base or quote amount.
 */
package net.torvitec.exchanger.domain.entity

enum class AmountKeypadMode {
    Favorites,
    ConverterAmountBase,
    ConverterAmountQuote
}
