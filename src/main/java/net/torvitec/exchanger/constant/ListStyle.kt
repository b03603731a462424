package net.torvitec.exchanger.constant

/**
 * Two-value enum choosing Normal or Compact list styling.
 */
enum class ListStyle {
    Normal,
    Compact
}
