/*
 * Lists the two board invert states: None and Invert.
 */
package net.torvitec.exchanger.domain.board

enum class InvertMode {
    None,
    Invert,
}
