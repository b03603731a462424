/*
 * Floating action button identifiers; only the search button is defined.
 */
package net.torvitec.exchanger.telemetry.values

enum class FloatingActionButtonName {
    Search
}
