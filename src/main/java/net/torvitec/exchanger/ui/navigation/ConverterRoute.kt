/*
 * Converter route with string codes; the amount code and quantity have defaults.
 */
package net.torvitec.exchanger.ui.navigation

data class ConverterRoute(
    val from: String,
    val to: String,
    val amountCode: String = "USD",
    val amountQuantity: String = "100",
)
