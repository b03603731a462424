/*
 * Navigation drawer item identifiers, grouped into content screens, settings and about, and app
 * actions.
 */
package net.torvitec.exchanger.telemetry.values

enum class NavigationDrawerItemName {
    Favorites,
    Converter,
    Charts,
    Banknotes,

    Settings,
    About,

    ShareApp,
    RemoveAds,
    GooglePlay
}
