/*
 * Suspending predicate that is true only for the integer zero.
 */
package net.torvitec.exchanger.ui.feature.converter.screen

internal val isZeroCode: suspend (Int) -> Boolean = { it == 0 }
