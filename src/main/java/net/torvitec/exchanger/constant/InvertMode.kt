/*
 * Two-value enum: None leaves things unchanged, Invert selects inversion.
 */
package net.torvitec.exchanger.constant

enum class InvertMode {
    None,
    Invert;
}
