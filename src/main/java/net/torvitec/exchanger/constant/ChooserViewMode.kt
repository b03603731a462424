/*
 * Two-value enum choosing between the list and tile chooser layouts.
 */
package net.torvitec.exchanger.constant

enum class ChooserViewMode {
    ListViewMode,
    TileViewMode
}
