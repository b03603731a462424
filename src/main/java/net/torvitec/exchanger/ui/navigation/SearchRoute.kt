/*
 * Wraps a single mode string; two instances are equal exactly when their modes match.
 */
package net.torvitec.exchanger.ui.navigation

data class SearchRoute(val mode: String)
