/*
 * Chooser sort keys: order by code or by name.
 */
package net.torvitec.exchanger.domain.chooser

enum class ChooserOrder {
    Code,
    Name,
}
