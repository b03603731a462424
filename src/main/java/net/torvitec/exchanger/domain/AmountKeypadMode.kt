/*
 * Modes of the amount keypad: favorites, or a converter amount.
 */
package net.torvitec.exchanger.domain

enum class AmountKeypadMode {

    Favorites,

    /**
     * Base and quote select which side of the converter the keypad edits.
     */
    ConverterAmountBase,
    ConverterAmountQuote,

}
