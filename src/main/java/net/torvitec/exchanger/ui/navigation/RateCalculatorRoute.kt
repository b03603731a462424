/*
 * Bundles base, quote and rate as plain strings, with instances equal when all three match.
 */
package net.torvitec.exchanger.ui.navigation

data class RateCalculatorRoute(val base: String, val quote: String, val rate: String)
