/*
 * Holds code and quantity, both as strings, for a navigation destination.
 */
package net.torvitec.exchanger.ui.navigation

data class AmountCalculatorRoute(
    val code: String,
    val quantity: String
)
