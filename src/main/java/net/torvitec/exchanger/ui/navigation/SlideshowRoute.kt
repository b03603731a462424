/*
 * Wraps a single code string as an immutable value with generated equality, hashing and copy.
 */
package net.torvitec.exchanger.ui.navigation

data class SlideshowRoute(val code: String)
