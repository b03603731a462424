/*
 * Screen identifiers, grouped into favorites, content, settings, slideshow and value-editing
 * screens.
 */
package net.torvitec.exchanger.telemetry.values

enum class ScreenName {
    Favorites,
    EditFavorites,
    Chooser,

    Converter,
    Charts,
    Banknotes,

    Settings,
    About,

    Slideshow,

    ChangeAmount,
    CustomizeRate,
    ChangeRate
}
