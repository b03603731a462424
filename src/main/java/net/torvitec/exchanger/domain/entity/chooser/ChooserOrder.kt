/*
 * Two sort keys for chooser entries, by code or by name, with no behavior of their own.
 */
package net.torvitec.exchanger.domain.entity.chooser

enum class ChooserOrder {
    Code,
    Name,
}
