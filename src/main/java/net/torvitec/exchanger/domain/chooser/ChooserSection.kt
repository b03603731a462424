/*
 * Lists the six sections into which a chooser list can be grouped.
 */
package net.torvitec.exchanger.domain.chooser

enum class ChooserSection {
    Favorites,
    Currencies,
    Cryptocurrencies,
    Commodities,
    UnitsOfAccount,
    Obsolete,
}
