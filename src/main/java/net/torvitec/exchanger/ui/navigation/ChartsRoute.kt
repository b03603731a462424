/*
 * Charts route: base and quote codes, with an optional range name.
 */
package net.torvitec.exchanger.ui.navigation

data class ChartsRoute(
    val base: String,
    val quote: String,
    val range: String? = null,
)
