/*
 * Fixed set of context-menu item identifiers, grouped into navigation, sharing, rate,
 * external-lookup, base-currency and favorites actions.
 */
package net.torvitec.exchanger.telemetry.values

enum class ContextMenuItemName {
    ViewConverter,
    ViewCharts,
    ViewBanknotes,

    ShareAmount,
    ShareRate,

    InvertRate,
    CustomizeRate,
    UnlockRate,

    OpenBloomberg,
    OpenGoogleFinance,
    OpenYahooFinance,
    OpenWikipedia,

    SetAsBaseCurrency,

    AddToFavorites,
    RemoveFromFavorites
}
