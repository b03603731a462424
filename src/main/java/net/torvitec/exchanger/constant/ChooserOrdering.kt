package net.torvitec.exchanger.constant

/**
 * The two ways the currency chooser list can be sorted.
 */
enum class ChooserOrdering {

    // By currency code.
    Code,

    // By currency name.
    Name
}
