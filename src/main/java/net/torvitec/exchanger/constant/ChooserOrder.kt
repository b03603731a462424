/*
 * Two-value enum naming the chooser's sort keys: Code or Name.
 */
package net.torvitec.exchanger.constant

enum class ChooserOrder {
    Code,
    Name
}
