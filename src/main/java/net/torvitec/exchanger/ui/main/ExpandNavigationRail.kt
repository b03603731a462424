/*
 * Must run inside a coroutine; it suspends while the given wide navigation rail state expands.
 */
package net.torvitec.exchanger.ui.main

import androidx.compose.material3.WideNavigationRailState

suspend fun expandNavigationRail(state: WideNavigationRailState) = state.expand()
