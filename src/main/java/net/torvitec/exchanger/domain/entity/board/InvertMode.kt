/*
 * Two-value switch between showing a board value as given or inverted.
 */
package net.torvitec.exchanger.domain.entity.board

enum class InvertMode {
    None,
    Invert
}
