/*
 * Chooser display layouts: a plain list or tiles.
 */
package net.torvitec.exchanger.domain.chooser

enum class ChooserViewMode {
    ListViewMode,
    TileViewMode,
}
