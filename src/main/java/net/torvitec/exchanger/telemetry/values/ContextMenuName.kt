/*
 * Fixed set of three context-menu identifiers: chooser item, currency button and favorite item.
 */
package net.torvitec.exchanger.telemetry.values

@Suppress("EnumEntryName")
enum class ContextMenuName {
    ChooserItem,
    CurrencyButton,
    FavoriteItem,
}
