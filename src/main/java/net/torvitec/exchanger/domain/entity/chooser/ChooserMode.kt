/*
 * Eight chooser mode constants with no behavior attached; declaration order fixes their ordinals.
 */
package net.torvitec.exchanger.domain.entity.chooser

enum class ChooserMode {
    AddFavorite,
    EditFavorites,
    ChooseAmount,
    ConverterBase,
    ConverterQuote,
    ChartBase,
    ChartQuote,
    ChooseBanknotes
}
