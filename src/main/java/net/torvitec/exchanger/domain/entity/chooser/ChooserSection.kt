/*
 * Six chooser section constants; declaration order fixes their ordinals and so their natural
 * compareTo order.
 */
package net.torvitec.exchanger.domain.entity.chooser

enum class ChooserSection {
    Favorites,
    Currencies,
    Cryptocurrencies,
    Commodities,
    UnitsOfAccount,
    Obsolete
}
