/*
 * Route argument: the banknote currency code, kept as a plain string.
 */
package net.torvitec.exchanger.ui.navigation

data class BanknotesRoute(val code: String)
