/*
 * Chooser route, carrying the chooser mode's name as a string.
 */
package net.torvitec.exchanger.ui.navigation

data class ChooserRoute(val mode: String)
