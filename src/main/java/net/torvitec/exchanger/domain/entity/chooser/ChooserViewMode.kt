/*
 * Two chooser layout constants, list or tile, with no behavior of their own.
 */
package net.torvitec.exchanger.domain.entity.chooser

enum class ChooserViewMode {
    ListViewMode,
    TileViewMode
}
