/*
 * Enumerates the ten purposes for which a code chooser can be opened.
 */
package net.torvitec.exchanger.domain.chooser

enum class ChooserMode {
    AddFavorite,
    EditFavorites,
    ChooseAmount,
    ConverterBase,
    ConverterQuote,
    ChartBase,
    ChartQuote,
    ChooseBanknotes,
    CustomBase,
    CustomQuote,
}
